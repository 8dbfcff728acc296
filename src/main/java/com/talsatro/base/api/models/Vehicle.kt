/*
 * Holds a vehicle from the API; displayName always copies name, never nickname.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vehicle(val id: Long, val name: String, val nickname: String?) {
    val displayName = name
}
