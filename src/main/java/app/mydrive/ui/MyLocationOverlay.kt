/*
 * Shows the user's location marker while enabled: the latest flow value picks the marker bitmap
 * from the injected cache, and each non-null emission animates the marker state to its position
 * and bearing.
 */
package app.mydrive.ui

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.CollectEffect as CollectFlowEffect
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.map3.markerContent
import app.map3.rememberMarkerState
import app.map.state.GeoLatLng
import app.map.state.toGeoLatLng
import app.map.marker.MarkerModifier
import app.map.marker.MyLocationMarkerInfo
import map.marker.MarkerCache
import org.koin.compose.koinInject

@Composable
fun HereMyLocationMarker(
    enabled: Boolean,
    myLocationFlow: StateFlow<MyLocationMarkerInfo?>
) {
    // When disabled, nothing below is composed, so no marker is drawn and no collection runs.
    if (!enabled) return
    val myLocationMarkerInfo by myLocationFlow.collectAsState()
    // Until a location arrives, the state is seeded at 0,0 with bearing 0, but nothing is drawn
    // because the block below needs a value.
    val markerPosition = myLocationMarkerInfo?.toGeoLatLng() ?: GeoLatLng(0.0, 0.0)
    val markerState = rememberMarkerState(position = markerPosition, bearingDegrees = myLocationMarkerInfo?.bearing?.toDouble() ?: 0.0)
    myLocationMarkerInfo?.let {
        val markerCache: MarkerCache = koinInject()
        val context = LocalContext.current
        // Lookup reruns only when size, colour or type changes.
        val descriptor = remember(it.size, it.primaryColor, it.type) {
            markerCache.getBitmapDescriptor(
                context,
                it.type,
                MarkerModifier.Factory.create(it.primaryColor, Color.WHITE, size = it.size)
            )
        }
        // Recreate the marker content whenever its bitmap changes.
        key(descriptor) {
            markerContent(state = markerState, image = descriptor)
        }
    }
    // This scope carries the marker animations that the updater starts.
    val scope = rememberCoroutineScope()
    // Nulls are filtered out, so the marker never animates without a fix.
    CollectFlowEffect(myLocationFlow.filterNotNull()) {
        MyLocationMarkerUpdater(markerState, scope, it)
    }
}
