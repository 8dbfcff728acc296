package com.talsatro.base.api.models.workedshifts

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

/**
 * Each BulkStore operation comes in list and vararg forms. The sync variants are not suspend
 * functions, so they can be called outside a coroutine.
 */
interface WorkedShiftsDao : BulkStore<WorkedShift> {
    override suspend fun insert(objs: List<WorkedShift>)

    override suspend fun insert(vararg objs: WorkedShift)

    override suspend fun delete(objs: List<WorkedShift>)

    suspend fun delete(vararg objs: WorkedShift)

    suspend fun deleteAll()

    suspend fun getWorkedShifts(): List<WorkedShift>

    suspend fun getLastOpenWorkedShift(): WorkedShift?

    suspend fun getCurrentWorkedShift(): WorkedShift?

    fun listenToWorkedShift(): Flow<List<WorkedShift>>

    fun syncDelete(objs: List<WorkedShift>)

    fun syncDelete(vararg objs: WorkedShift)

    fun syncInsert(objs: List<WorkedShift>)

    fun syncInsert(vararg objs: WorkedShift)
}
