/*
 * Adds to BulkStore a suspend read of all stored address feature sets and a Flow that re-emits
 * them.
 */
package com.talsatro.base.api.models.subzones

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface AddressFeatureSetDao : BulkStore<AddressFeatureSet> {

  suspend fun getFeatureSets(): List<AddressFeatureSet>

  fun listenToFeatureSets(): Flow<List<AddressFeatureSet>>
}
