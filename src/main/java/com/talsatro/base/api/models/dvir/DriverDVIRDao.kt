/*
 * Declares storage for DriverDVIR records: suspending and blocking insert and delete variants
 * taken from BulkStore, plus a one-shot read, an observable read and a bulk cleanup.
 */
package com.talsatro.base.api.models.dvir

import kotlinx.coroutines.flow.Flow
import app.preferences.BulkStore

interface DriverDVIRDao : BulkStore<DriverDVIR> {
    override suspend fun insert(vararg obj: DriverDVIR)

    override suspend fun insert(obj: List<DriverDVIR>)

    override fun syncInsert(vararg obj: DriverDVIR)

    override fun syncInsert(obj: List<DriverDVIR>)

    override suspend fun delete(vararg obj: DriverDVIR)

    override suspend fun delete(obj: List<DriverDVIR>)

    override fun syncDelete(vararg obj: DriverDVIR)

    override fun syncDelete(obj: List<DriverDVIR>)

    suspend fun getAll(): List<DriverDVIR>

    fun listenToAll(): Flow<List<DriverDVIR>>

    /**
     * The implementation removes every row whose values column is NULL.
     */
    suspend fun deleteTempRecords()
}
