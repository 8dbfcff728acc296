/*
 * Serializable holder of one user id, for kotlinx.serialization encoding.
 */
package com.talsatro.ui.admin

import kotlinx.serialization.Serializable

@Serializable
data class AdminMessagingDriverScreen(
    val userId: Long,
)
