/*
 * Draws the drive's stops, priority zones, the zone being drawn and zone labels as map overlays.
 * drawStopsAndZones reads each state flow as Compose state, so a new emission recomposes the
 * overlay. Stops and labels are keyed by id, and polygons by zone and ring index, so Compose can
 * match each overlay with its previous one.
 */
package app.mydrive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import de.h0_2
import app.map.state.GeoLatLng
import geo.labelPosition
import geo.stopPosition
import kotlinx.coroutines.flow.StateFlow
import maps.MapMarker
import maps.MapPolygon
import maps.MapPolyline
import maps.rememberMarkerState
import map.marker.MarkerCache
import app.mydrive.MyDriveViewModel
import org.koin.compose.koinInject
import app.map.marker.PriorityZoneMarkerInfo
import app.map.marker.StopLocation
import styles.currentMarkerStyle

@Composable
fun drawLabel(s: PriorityZoneMarkerInfo) {
    val v = rememberMarkerState(
        labelPosition(s), 0.0
    )
    val markerCache: MarkerCache = koinInject()
    val context = LocalContext.current
    val text = s.number.toString()
    val style = currentMarkerStyle()
    // The bitmap is rebuilt only when the marker style or the label text changes
    val bitmap = remember(style, text) { markerCache.getBitmap(context, s.icon, text) }
    MapMarker(v, bitmap, s.icon.anchorX, s.icon.anchorY, s.icon.zIndex())

    return
}

@Composable
fun drawStop(u: StopLocation) {
    val l = u.id
    val c = u.stop

    // Keying on id and position makes Compose recreate the marker and labels when a stop moves,
    // rather than reuse the old ones.
    key(l, stopPosition(c)) {
        StopMarker(c)
        StopLabels(
            u.labels
        )
    }
}

@Composable
fun drawStopsAndZones(
    stopsFlow: StateFlow<*>,
    zonesStateFlow: StateFlow<*>,
    newZoneStateFlow: h0_2<*>,
    labelsFlow: StateFlow<*>,
) {
    val stops = stopsFlow.collectAsState()
    for (stop in (stops.value as List<*>)) {
        drawStop(stop as StopLocation)
    }
    val zones = zonesStateFlow.collectAsState()
    var i1 = 0
    for (zone in (zones.value as MyDriveViewModel.ZonesState).zones) {
        var i3 = 0
        for (list in zone) {
            // A polygon needs more than three points to be drawn
            if (list.size > 3) {
                // Key "i,j" is the j-th ring of the i-th zone, e.g. "1,0" for the second zone's
                // first ring. Indices still advance for skipped rings, so keys stay stable.
                key("$i1,$i3") {
                    MapPolygon(
                        list, 5.0,
                        colorResource(2131100302),
                        colorResource(2131100301)
                    )
                }
            }
            i3++
        }
        i1++
    }
    // The zone being drawn appears only as an outline, and only once it has more than three
    // points. The initial null value draws nothing.
    val value = (newZoneStateFlow.collectAsState(null).value as List<GeoLatLng>?)
    if (value != null) {
        if (value.size > 3) {
            MapPolyline(value, colorResource(2131100603), 5.0)
        }
    }
    val label = labelsFlow.collectAsState()
    for (s in (label.value as List<*>)) {
        s as PriorityZoneMarkerInfo
        key(s.id) {
            drawLabel(s)
        }
    }
}
