package converters

import android.location.Location
import app.dao.GeofenceResult
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * A platform fix as a stored location; values the fix does not have stay null.
 */
fun Location.toLocationInfo(): GeofenceResult = GeofenceResult(
    latitude = latitude,
    longitude = longitude,
    altitude = if (hasAltitude()) altitude else null,
    bearing = if (hasBearing()) bearing else null,
    accuracy = if (hasAccuracy()) accuracy else null,
    speed = if (hasSpeed()) speed else null,
    timestamp = OffsetDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()),
)
