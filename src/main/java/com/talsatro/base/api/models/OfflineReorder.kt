package com.talsatro.base.api.models

/**
 * The DAO deletes rows by driverId plus alriLioId and stores request as a JSON string.
 */
data class OfflineReorder(
    val driverId: Long,
    val alriLioId: Long,
    val request: StopOrderRequest,
)
