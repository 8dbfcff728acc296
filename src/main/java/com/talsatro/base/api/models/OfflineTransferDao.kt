/*
 * Room DAO for OfflineStopTransfer that inherits BulkStore's methods; getReorderRequests lists
 * every row for one driverId, whatever its target route.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query

import app.preferences.BulkStore

@Dao
interface OfflineTransferDao : BulkStore<OfflineStopTransfer> {
    @Query("SELECT * FROM offlinestoptransfer where driverId = :driverId")
    suspend fun getReorderRequests(driverId: Long): List<OfflineStopTransfer>
}
