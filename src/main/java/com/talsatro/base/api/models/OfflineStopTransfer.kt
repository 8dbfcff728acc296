/*
 * Room entity keyed on driverId plus routeToTransferTo, so each driver keeps at most one
 * StopTransferRequest per target route.
 */
package com.talsatro.base.api.models

import androidx.room.Entity

@Entity(primaryKeys = ["driverId", "routeToTransferTo"])
data class OfflineStopTransfer(
    val driverId: Long,
    val routeToTransferTo: Long,
    val stopTransferRequest: StopTransferRequest
)
