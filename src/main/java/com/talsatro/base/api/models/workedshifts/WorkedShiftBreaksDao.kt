/*
 * Declares storage for worked shift breaks: clear all, read a snapshot, or observe changes as a
 * Flow.
 */
package com.talsatro.base.api.models.workedshifts

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface WorkedShiftBreaksDao : BulkStore<WorkedShiftBreak> {

  suspend fun deleteAll()

  suspend fun getWorkedShiftBreaks(): List<WorkedShiftBreak>

  fun listenToWorkedShiftBreaks(): Flow<List<WorkedShiftBreak>>
}
