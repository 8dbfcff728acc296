/*
 * Storage interface for WorkedShift records. It re-declares BulkStore's suspending and
 * non-suspending insert and delete overloads, and adds clearing all rows, one-shot queries for
 * all, last open and current shifts, and a Flow of the full list.
 */
package com.talsatro.base.api.models.workedshifts

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface WorkedShiftsDao : BulkStore<WorkedShift> {
    override suspend fun insert(objs: List<WorkedShift>)

    override suspend fun insert(vararg objs: WorkedShift)

    override suspend fun delete(objs: List<WorkedShift>)

    override suspend fun delete(vararg objs: WorkedShift)

    suspend fun deleteAll()

    suspend fun getWorkedShifts(): List<WorkedShift>

    suspend fun getLastOpenWorkedShift(): WorkedShift?

    suspend fun getCurrentWorkedShift(): WorkedShift?

    fun listenToWorkedShift(): Flow<List<WorkedShift>>

    override fun syncDelete(objs: List<WorkedShift>)

    override fun syncDelete(vararg objs: WorkedShift)

    override fun syncInsert(objs: List<WorkedShift>)

    override fun syncInsert(vararg objs: WorkedShift)
}
