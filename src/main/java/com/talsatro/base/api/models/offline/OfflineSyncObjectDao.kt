/*
 * Storage for offline sync objects that adds a lookup of the stored objects by driver id.
 */
package com.talsatro.base.api.models.offline

import app.preferences.BulkStore

interface OfflineSyncObjectDao : BulkStore<OfflineSyncObject> {
    suspend fun getOfflineSyncObjects(driverId: Long): List<OfflineSyncObject>
}
