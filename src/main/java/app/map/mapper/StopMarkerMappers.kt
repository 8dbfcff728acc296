package app.map.mapper

import android.content.Context
import app.R
import app.api2.UiMode
import app.manager.DriverSettingsRepository.DriverSettings
import app.map.marker.DoorMarkerInfo
import app.map.marker.MarkerType
import app.map.marker.NumberMarkerInfo
import app.map.marker.StopMarkerInfo
import app.maps2.MapViewSetting
import com.talsatro.base.api.models.Stop

/**
 * The stop's own map marker of [markerType] at its position. The SID keys the marker's colour only
 * while SID marker colours are on; a business stop carries its label.
 */
fun Stop.toMapMarkerInfo(
    context: Context,
    markerType: MarkerType,
    driverSettings: DriverSettings,
    mapSettings: MapViewSetting?,
    uiMode: UiMode,
    isActive: Boolean,
): StopMarkerInfo = StopMarkerInfo(
    id = id,
    type = markerType,
    lat = latitude,
    lon = longitude,
    name = recipientName,
    address = recipientStreet,
    sequence = navigationSequence,
    keyOf = if (driverSettings.sidMarkerColors) SID else null,
    hidden = hidden,
    classification = if (isBusiness) context.getString(R.string.label_business) else null,
)

/** The door marker of a stop that has a door location; null without one. */
fun Stop.toDoorMarkerInfo(): DoorMarkerInfo? = doorLocationLatLng?.let { door ->
    DoorMarkerInfo(
        id = id,
        type = MarkerType.DOOR,
        lat = door.latitude,
        lon = door.longitude,
        sequence = navigationSequence,
    )
}

/** The sequence number drawn over the stop's marker, at that marker's z-index. */
fun Stop.toNumberMarkerInfo(markerType: MarkerType): NumberMarkerInfo = NumberMarkerInfo(
    id = id,
    type = markerType,
    lat = latitude,
    lon = longitude,
    sequence = navigationSequence,
    zIndex = markerType.zIndex,
)
