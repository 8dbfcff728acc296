/*
 * Room DAO over saved offline proofs, adding a query that returns every proof for one driver.
 */
package com.talsatro.base.api.models.packages

import androidx.room.Query
import app.preferences.BulkStore

interface OfflinePackageProofDao : BulkStore<OfflinePackageProof> {
    @Query("SELECT * FROM OfflinePackageProof WHERE driverId = :driverId")
    suspend fun getOfflinePackages(driverId: Long) : List<OfflinePackageProof>
}
