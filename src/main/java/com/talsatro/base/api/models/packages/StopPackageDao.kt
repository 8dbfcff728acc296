package com.talsatro.base.api.models.packages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
 interface StopPackageDao : BulkStore<StopPackage> {
    /**
     * With REPLACE, inserting a package whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg items: StopPackage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(items: List<StopPackage> )

    @Delete
    override fun syncDelete(vararg items: StopPackage )

    @Delete
    override fun syncDelete(items: List<StopPackage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg items: StopPackage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(items: List<StopPackage>)

    @Delete
    override suspend fun delete(vararg items: StopPackage)

    @Delete
    override suspend fun delete(items: List<StopPackage>)

    @Query("SELECT * FROM stop_package WHERE alriLioId = :routeId")
    suspend fun getStopPackages(routeId: Long): List<StopPackage>

    /**
     * SQLite column names are case-insensitive, so alrilioId matches the same column as
     * alriLioId in the other queries.
     */
    @Query("SELECT * FROM stop_package WHERE alrilioId = :routeId")
    fun syncGetStopPackages(routeId: Long): List<StopPackage>

    /**
     * Same route filter as getStopPackages, but the result type is i rather than a suspending
     * call.
     */
    @Query("SELECT * FROM stop_package WHERE alriLioId = :routeId")
    fun listenToStopPackages(routeId: Long): Flow<List<StopPackage>>

    /**
     * Ids of the packages stored for a route day; StopPackageRepo compares them with a fresh
     * response to find the ones the server dropped.
     */
    @Query("SELECT id FROM stoppackage WHERE alriLioId = :routeId")
    fun getPackageIdsForStop(routeId: Long): LongArray

    @Query("DELETE FROM stoppackage WHERE id IN (:ids)")
    fun deletePackageByIds(ids: List<Long>)

}
