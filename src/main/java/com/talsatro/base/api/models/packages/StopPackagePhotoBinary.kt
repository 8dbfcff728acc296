/*
 * Holds one image string, read and written under a JSON object's image key.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackagePhotoBinary(val image: String)
