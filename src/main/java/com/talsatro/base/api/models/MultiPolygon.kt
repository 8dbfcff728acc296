/*
 * Moshi model: optional type string plus four-deep nested coordinate lists.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiPolygon(val type: String?, val coordinates: List<List<List<List<Double>>>>)
