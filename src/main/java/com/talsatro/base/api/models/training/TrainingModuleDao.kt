/*
 * Bulk store for training modules that also exposes all stored modules as a Flow.
 */
package com.talsatro.base.api.models.training

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface TrainingModuleDao : BulkStore<TrainingModule> {

    fun listenToAll(): Flow<List<TrainingModule>>
}
