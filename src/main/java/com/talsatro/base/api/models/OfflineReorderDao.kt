/*
 * Bulk store of offline reorder records, readable by driver id.
 */
package com.talsatro.base.api.models

import app.preferences.BulkStore

interface OfflineReorderDao : BulkStore<OfflineReorder> {
    suspend fun getReorderRequests(driverId: Long): List<OfflineReorder>
}
