package app.dao

import com.talsatro.base.location.LocationDriverData

/**
 * The driver positions waiting for upload (LocationDriverData). Implemented by
 * [LocationDriverDataDaoImpl].
 */
interface LocationDriverDataDao {
    suspend fun insert(list: List<LocationDriverData>)
    suspend fun insert(vararg data: LocationDriverData)
    suspend fun getUnsyncedByDriver(driverId: Long): List<LocationDriverData>
    suspend fun deleteAll()
}
