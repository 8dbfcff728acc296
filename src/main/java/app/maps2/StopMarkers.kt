/*
 * Turns stops into map markers. markerTypeFor picks a marker type from a stop's state and shape,
 * and toStopLocation uses it to build a StopLocation with main, door, number and next-stop
 * markers. groupByLocation merges StopLocations that share a position into one representative
 * carrying a group marker. filterStops lists the other stops at a selected stop's position as
 * StopDisplay items that pass the driver's filters.
 */
package app.maps2

import android.content.Context
import app.admin.toStopItem
import app.api2.UiMode
import app.manager.DriverSettingsRepository.DriverSettings
import app.manager.StopFilter
import app.map.mapper.toDoorMarkerInfo
import app.map.mapper.toMapMarkerInfo
import app.map.mapper.toNumberMarkerInfo
import app.map.marker.GroupMarkerInfo
import app.map.marker.MarkerType
import app.map.marker.NextStopMarkerInfo
import app.map.marker.StopLocation
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.MarkerShape
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopFilterConfig
import com.talsatro.base.api.models.StopType
import java.time.LocalTime

object StopMarkers {
    /**
     * Priority order: a flagged address on an uncompleted stop wins, then the next stop, then
     * delivered, then attempted, then the plain state. Within each state the marker shape picks
     * delivery, non-delivery or express. An UNKNOWN shape falls back to the stop type, and
     * isExpress overrides the type.
     */
    fun markerTypeFor(stop: Stop, manualMode: Boolean, isNextStop: Boolean): MarkerType = when {
            stop.addressFlagged && !stop.isCompleted(false) -> MarkerType.FLAGGED
            else ->
                when {
                    // A next stop in manual mode, or one already completed, falls through to the
                    // delivered, attempted or plain branches.
                    isNextStop && !manualMode && !stop.isCompleted(false) -> when (stop.markerShape) {
                        MarkerShape.CIRCLE -> MarkerType.DELIVERY_NEXT
                        MarkerShape.SQUARE -> MarkerType.NON_DELIVERY_NEXT
                        MarkerShape.TRIANGLE -> MarkerType.EXPRESS_NEXT
                        MarkerShape.UNKNOWN -> when (stop.stopType) {
                            StopType.DELIVERY -> if (stop.isExpress) MarkerType.EXPRESS_NEXT else MarkerType.DELIVERY_NEXT
                            else -> if (stop.isExpress) MarkerType.EXPRESS_NEXT else MarkerType.NON_DELIVERY_NEXT
                        }
                    }
                    // Delivered is checked before attempted, so a stop reporting both gets the
                    // delivered marker.
                    stop.isDelivered(false) -> when (stop.markerShape) {
                        MarkerShape.CIRCLE -> MarkerType.DELIVERY_DELIVERED
                        MarkerShape.SQUARE -> MarkerType.NON_DELIVERY_DELIVERED
                        MarkerShape.TRIANGLE -> MarkerType.EXPRESS_DELIVERED
                        MarkerShape.UNKNOWN -> when (stop.stopType) {
                            StopType.DELIVERY -> if (stop.isExpress) MarkerType.EXPRESS_DELIVERED else MarkerType.DELIVERY_DELIVERED
                            else -> if (stop.isExpress) MarkerType.EXPRESS_DELIVERED else MarkerType.NON_DELIVERY_DELIVERED
                        }
                    }
                    stop.isAttempted(false) -> when (stop.markerShape) {
                        MarkerShape.CIRCLE -> MarkerType.DELIVERY_ATTEMPTED
                        MarkerShape.SQUARE -> MarkerType.NON_DELIVERY_ATTEMPTED
                        MarkerShape.TRIANGLE -> MarkerType.EXPRESS_ATTEMPTED
                        MarkerShape.UNKNOWN -> when (stop.stopType) {
                            StopType.DELIVERY -> if (stop.isExpress) MarkerType.EXPRESS_ATTEMPTED else MarkerType.DELIVERY_ATTEMPTED
                            else -> if (stop.isExpress) MarkerType.EXPRESS_ATTEMPTED else MarkerType.NON_DELIVERY_ATTEMPTED
                        }
                    }
                    else -> when (stop.markerShape) {
                        MarkerShape.CIRCLE -> MarkerType.DELIVERY
                        MarkerShape.SQUARE -> MarkerType.NON_DELIVERY
                        MarkerShape.TRIANGLE -> MarkerType.EXPRESS
                        MarkerShape.UNKNOWN -> when (stop.stopType) {
                            StopType.DELIVERY -> if (stop.isExpress) MarkerType.EXPRESS else MarkerType.DELIVERY
                            else -> if (stop.isExpress) MarkerType.EXPRESS else MarkerType.NON_DELIVERY
                        }
                    }
                }
        }

    /**
     * With notFiltered set, only the hide-delivered setting applies. Otherwise every configured
     * filter, built from its id, must match at now or at the current time, and an empty filter
     * list keeps every stop. Matching needs the exact same googleLatLng as the selected stop. The
     * result is sorted by navigationSequence, then recipient street, then id.
     */
    fun filterStops(stops: List<Stop>, selectedStop: StopDisplay, settings: DriverSettings, genId: Long, filterConfig: StopFilterConfig, now: LocalTime?): MutableList<StopDisplay> {
        // Other stops at the selected stop's position that pass the active filters
        val filteredStops = stops.filter {
                it.id != selectedStop.stopKey && it.googleLatLng == selectedStop.location &&
                        (if (filterConfig.notFiltered) !(settings.hideDeliveredStops && it.isDelivered()) else filterConfig.items.map { id -> StopFilter.StopFilterFactory.create(id.toInt(), false) }
                                .takeIf { it.isNotEmpty() }?.all { filter -> filter.matches(it, now ?: LocalTime.now()) } ?: true)
            }.sortedWith(compareBy({it.navigationSequence}, {it.recipientStreet}, {it.id}))
                // mapMarker is true only outside manual mode; genId is passed unchanged to every
                // item.
                return filteredStops.map { it.toStopItem(genId, emptyList(), false, false, false, mapMarker = !settings.manualMode) }.toMutableList()
        }

    /**
     * Groups by exact googleLatLng, and groupBy keeps groups in order of first appearance. A stop
     * alone at its position passes through unchanged.
     */
    fun groupByLocation(stops: List<StopLocation>): ArrayList<StopLocation> {
        return stops.groupBy { it.location.googleLatLng }.values.map { group ->
            if (group.size > 1) {
                // Stops sharing a position collapse into the first one by priority, which gets a group marker
                val representative = group.sortedWith(compareBy({ it.location.type }, { it.location.classification }, { it.location.id }, { it.location.type.zIndex })).first()
                val info = representative.location
                // copy keeps the other markers and sets only the group, placed at the
                // representative's lat/lon with its id.
                representative.copy(group = GroupMarkerInfo(info.lat, info.lon, info.id))
            } else group.first()
        }.let { list -> ArrayList(list) }
    }

    /**
     * Builds every marker for one stop. A stop is active when its id equals activeStopId, which
     * adds a door marker, and next when it equals nextStopId. The number marker is dropped only in
     * manual mode with showSeqInManual off. group starts null, and groupByLocation is what sets
     * it.
     */
    fun toStopLocation(stop: Stop, context: Context, activeStopId: Long, nextStopId: Long, driverSettings: DriverSettings, mapSettings: MapViewSetting?, uiMode: UiMode): StopLocation {
        val isNextStop = nextStopId == stop.id
        val isActive = activeStopId == stop.id
        val manualMode = driverSettings.manualMode
        val markerType = markerTypeFor(stop, manualMode, isNextStop)
        var mapMarkerInfo = stop.toMapMarkerInfo(context, markerType, driverSettings, mapSettings, uiMode, isActive)
        val doorMarkerInfo = if (isActive) stop.toDoorMarkerInfo() else null
        val numberMarkerInfo = if (manualMode && !driverSettings.showSeqInManual) null else stop.toNumberMarkerInfo(markerType)
        // This marker appears only outside manual mode. With useGalroRo set, or with
        // auto-animation off, the stop gets the static marker.
        val nextStopMarkerInfo = if (isNextStop && !manualMode) NextStopMarkerInfo(
                stop.id,
                if (driverSettings.useGalroRo || !driverSettings.animateNextStopAuto) MarkerType.NEXT_STOP else MarkerType.NEXT_STOP_ANIMATED,
                stop.latitude,
                stop.longitude,
                false,
                driverSettings.autoDeliverRadius,
                false,
                driverSettings.autoDeliverInclusionRadius
        ) else null
        return StopLocation(
                id = stop.id,
                location = mapMarkerInfo,
                door = doorMarkerInfo,
                number = numberMarkerInfo,
                group = null,
                nextStop = nextStopMarkerInfo
        )
    }
}
