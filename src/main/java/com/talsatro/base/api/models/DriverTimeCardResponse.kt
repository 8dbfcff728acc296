/*
 * Response body holding a single required status string.
 */
package com.talsatro.base.api.models

data class DriverTimeCardResponse(
    val status: String
)
