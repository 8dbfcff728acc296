/*
 * Room data access for stored CustomerDVIR rows, implementing the BulkStore contract. Inserts
 * replace any row with the same id, and deletes match rows by primary key. The suspend variants
 * run as coroutines, while the sync ones run on the calling thread. listenToAll emits the whole
 * table again whenever it changes.
 */
package com.talsatro.base.api.models.dvir

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDVIRDao: BulkStore<CustomerDVIR> {
    @Query("SELECT * FROM CustomerDVIR")
    fun listenToAll(): Flow<List<CustomerDVIR>>

    /**
     * Returns a one-time snapshot, unlike listenToAll.
     */
    @Query("SELECT * FROM CustomerDVIR")
    suspend fun getAll(): List<CustomerDVIR>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg items: CustomerDVIR)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg items: CustomerDVIR)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(items: List<CustomerDVIR>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(items: List<CustomerDVIR>)

    @Delete
    override suspend fun delete(items: List<CustomerDVIR>)

    @Delete
    override suspend fun delete(vararg items: CustomerDVIR)

    @Delete
    override fun syncDelete(items: List<CustomerDVIR>)

    @Delete
    override fun syncDelete(vararg items: CustomerDVIR)
}
