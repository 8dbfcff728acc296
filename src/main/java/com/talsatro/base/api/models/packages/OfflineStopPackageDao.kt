/*
 * Store for OfflineStopPackage records, with lookup by driver ID.
 */
package com.talsatro.base.api.models.packages

import app.preferences.BulkStore

interface OfflineStopPackageDao : BulkStore<OfflineStopPackage> {
  suspend fun getOfflinePackages(driverId: Int): List<OfflineStopPackage>
}
