/*
 * A bulk store of SessionAndTrainingModule rows: it restates BulkStore's insert and delete in
 * suspending and blocking sync forms, for lists and for varargs, and adds a Flow that emits the
 * whole list.
 */
package com.talsatro.base.api.models.training

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

public interface SessionAndTrainingDao : BulkStore<SessionAndTrainingModule> {
  override suspend fun insert(items: List<SessionAndTrainingModule>): Unit

  override suspend fun insert(vararg items: SessionAndTrainingModule)

  override fun syncInsert(items: List<SessionAndTrainingModule>)

  override fun syncInsert(vararg items: SessionAndTrainingModule)

  override suspend fun delete(items: List<SessionAndTrainingModule>)

  override suspend fun delete(vararg items: SessionAndTrainingModule)

  override fun syncDelete(items: List<SessionAndTrainingModule>)

  override fun syncDelete(vararg items: SessionAndTrainingModule)

  /**
   * Returns a Flow rather than a snapshot, so collectors receive the full list as a stream.
   */
  public fun listenToAll(): Flow<List<SessionAndTrainingModule>>
}
