/*
 * Bundles a vehicle's drive status, geofence result and speed data into one value. stopped is
 * worked out once, when the value is constructed.
 */
package location

import app.dao.GeofenceResult
import speed.SpeedInfo

data class VehicleStatus(
    val drivingStatus: DriveStatus,
    val GCLocationInfo: GeofenceResult,
    val speedInfo: SpeedInfo?,
    val isSpeeding: Boolean,
    val speedLimit: Int?,
    val speedLimitError: String?,
) {

    /**
     * True for STOPPED, COMPLETELY_STOPPED or LONG_STOP. As a body property, it is not part of
     * equals, hashCode or copy.
     */
    val stopped = (drivingStatus == DriveStatus.STOPPED || drivingStatus == DriveStatus.COMPLETELY_STOPPED || drivingStatus == DriveStatus.LONG_STOP)

    /**
     * Uses the generated data-class format and leaves out stopped.
     */
    override fun toString(): String {
        return "VehicleStatus(drivingStatus=$drivingStatus, GCLocationInfo=$GCLocationInfo, speedInfo=$speedInfo, isSpeeding=$isSpeeding, speedLimit=$speedLimit, speedLimitError=$speedLimitError)"
    }
}
