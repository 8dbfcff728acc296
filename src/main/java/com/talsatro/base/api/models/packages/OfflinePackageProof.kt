/*
 * Stores a stop's delivery proof captured offline and turns it into per-package status bodies,
 * each sharing one location and timestamp.
 */
package com.talsatro.base.api.models.packages

import com.talsatro.base.api.models.PointLocation
import java.time.OffsetDateTime

data class OfflinePackageProof(
    val stopId: Long,
    val driverId: Long,

    val packageIdsWithProof: List<Long>,
    val codedPackageIds: List<Long>,
    val codeMap: Map<Long, String>,

    val lat: Double,
    val lon: Double,
    val uriPath: String? = null,
    val signatureData: String? = null,
    val signatureName: String? = null,
    val syncedImages: Boolean = false,
    val shouldDelete: Boolean = false,
    val dt: OffsetDateTime = OffsetDateTime.now()
) {
    /**
     * True only when no coded package ids remain and syncedImages is set.
     */
    val fullySynced: Boolean get() = codedPackageIds.isEmpty() && syncedImages

    /**
     * Packages absent from codeMap get an empty code; coordinates go longitude first.
     */
    fun getStatusBody(packageId: Long): MarkStopStatusBody = MarkStopStatusBody(
        codeMap[packageId] ?: "",
        PointLocation("Point", listOf(lon, lat)),
        dt
    )
}
