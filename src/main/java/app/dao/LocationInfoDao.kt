/*
 * Declares the reads and writes of stored location fixes, offering the newest fix both as an
 * observed flow and as a single suspend read.
 */
package app.dao

import kotlinx.coroutines.flow.Flow

/**
 * The stored location fixes (GCLocationInfo). Implemented by [LocationInfoDaoImpl].
 */
interface LocationInfoDao {
    fun observeLatestLocation(): Flow<GeofenceResult?>
    suspend fun getAllLocations(): List<GeofenceResult>
    suspend fun getLocationsBefore(time: Long): List<GeofenceResult>
    suspend fun getLatestLocation(): GeofenceResult?
    suspend fun insert(list: List<GeofenceResult>)
    suspend fun delete(list: List<GeofenceResult>)
}
