/*
 * Holds one queued offline operation: a driver's JSON payload with type, operation code and
 * creation time.
 */
package com.talsatro.base.api.models.offline

import java.time.OffsetDateTime

data class OfflineSyncObject(
    val id: Long = 0,
    val driverId: Long,
    val jsonToSync: String,
    val type: Int = 0,
    val operation: Int = 0,
    val time: OffsetDateTime = OffsetDateTime.now()
)
