/*
 * Defines storage for DriverMessage: a Flow that emits the current list, a one-shot fetch,
 * suspending and blocking bulk insert and delete from BulkStore, plus removal of temp messages and
 * a minimum-id query.
 */
package com.talsatro.base.api.models.messaging

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface DriverMessageDao : BulkStore<DriverMessage> {
    suspend fun deleteTempMessages()

    fun listenToMessages(): Flow<List<DriverMessage>>

    suspend fun getMessages(): List<DriverMessage>

    override suspend fun insert(vararg models: DriverMessage)

    override suspend fun insert(models: List<DriverMessage>)

    override fun syncInsert(vararg models: DriverMessage)

    override fun syncInsert(models: List<DriverMessage>)

    override suspend fun delete(vararg models: DriverMessage)

    override suspend fun delete(models: List<DriverMessage>)

    override fun syncDelete(vararg models: DriverMessage)

    override fun syncDelete(models: List<DriverMessage>)

    suspend fun getMinimumId(): Long?
}
