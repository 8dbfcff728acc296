/*
 * Holds a status and a message from the server, either of which may be null.
 */
package com.talsatro.base.api.models

data class SimpleServerResponse(
    val status: String?,
    val message: String?
)
