/*
 * Room DAO for OfflineStopAction that inherits BulkStore's methods and adds getOfflineActions,
 * which returns every row for one driverId.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query

import app.preferences.BulkStore

@Dao
interface OfflineStopActionDao : BulkStore<OfflineStopAction> {
    @Query("SELECT * FROM offlinestopaction where driverId = :driverId")
    suspend fun getOfflineActions(driverId: Long): List<OfflineStopAction>
}
