/*
 * getTodaysLog returns one driver's events whose time is at or after threshold. The Long passed in
 * must use the same form that time is stored in.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import app.preferences.BulkStore

@Dao
interface DriverEventLogDao : BulkStore<DriverEventLog> {
    @Query("select * from drivereventlog where driverId = :driverId and time >= :threshold")
    suspend fun getTodaysLog(driverId: Long, threshold: Long): List<DriverEventLog>
}
