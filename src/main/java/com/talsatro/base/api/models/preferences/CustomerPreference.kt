/*
 * Room row and Moshi model for one preference keyed by key; typedValue pairs the string value with
 * its PrimitiveType on every access.
 */
package com.talsatro.base.api.models.preferences

import androidx.room.Entity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(primaryKeys = ["key"])
data class CustomerPreference(
    val key: String,
    val value: String,
    val type: PrimitiveType,
) {
    val typedValue: Primitive
        get() = Primitive(value, type)
}
