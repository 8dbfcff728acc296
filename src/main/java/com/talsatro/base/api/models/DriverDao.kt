/*
 * Room queries over the driver table, either as one-shot suspend reads or as Flows that re-emit
 * whenever the table changes. Further members are inherited from BulkStore. A blocking delete
 * clears every row.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface DriverDao : BulkStore<Driver> {
    /**
     * With no order by, limit 1 returns whichever row the database yields first, so the result is
     * unspecified if more than one driver is stored.
     */
    @Query("select * from driver limit 1")
    suspend fun getDriver(): Driver?

    @Query("select * from driver where localLastSynced > :freshnessTime limit 1")
    suspend fun getDriver(freshnessTime: Long): Driver?

    @Query("select * from driver limit 1")
    fun listenToDriver(): Flow<Driver?>

    @Query("select * from driver")
    fun listenToAllDriverS(): Flow<List<Driver>>

    @Query("select * from driver where id = :id limit 1")
    suspend fun getDriverFromId(id: Long): Driver?

    @Query("select * from driver")
    suspend fun getAllDrivers(): List<Driver>

    @Query("select * from driver where id = :id limit 1")
    fun listenToDriverFromId(id: Long): Flow<Driver?>

    /**
     * This is not a suspend function, so Room runs it on the calling thread.
     */
    @Query("delete from driver")
    fun deleteData()
}
