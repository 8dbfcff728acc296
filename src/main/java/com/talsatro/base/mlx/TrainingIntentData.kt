/*
 * Moshi envelope that maps capitalized JSON keys to fields, with the Message payload type chosen
 * through T.
 */
package com.talsatro.base.mlx

import com.squareup.moshi.Json

data class TrainingIntentData<T>(
    @Json(name = "Id") val id: String,
    @Json(name = "From") val from: String,
    @Json(name = "TStamp") val timestamp: String,
    @Json(name = "To") val to: String,
    @Json(name = "Message") val message: T
)
