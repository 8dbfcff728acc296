/*
 * Converts AlriLioDecimalStatType to and from its integer JSON value for Moshi, and falls back to
 * UNKNOWN when no entry matches.
 */
package com.talsatro.base.database.converters

import com.talsatro.base.api.models.AlriLioDecimalStatType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AlriLioDecimalStatTypeConverter {

    @FromJson
    fun fromJson(value: Int): AlriLioDecimalStatType {
        // This scans the entries in order, so the first entry whose value matches is the one
        // returned.
        return AlriLioDecimalStatType.entries
            .find { it.value == value } ?: AlriLioDecimalStatType.UNKNOWN
    }

    @ToJson
    fun toJson(type: AlriLioDecimalStatType): Int {
        return type.value
    }
}
