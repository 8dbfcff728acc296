/*
 * Converts TrainingStatus to and from its integer value for Moshi, and decodes any unmatched
 * integer to UNKNOWN instead of failing.
 */
package com.talsatro.base.database.converters

import com.talsatro.base.mlx.TrainingStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TrainingStatusConverter {

    @FromJson
    fun fromJson(type: Int): TrainingStatus = TrainingStatus.values().firstOrNull { type == it.value } ?: TrainingStatus.UNKNOWN

    @ToJson
    fun toJson(status: TrainingStatus): Int = status.value
}
