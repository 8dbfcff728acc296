/*
 * Draws map overlays: a dotted teal polyline and a stop marker. drawStopMarker derives the
 * marker's anchor, z-index and icon from its type, keeping anchor and icon across recompositions,
 * and hands them to drawMapContent. drawMapContent places the Marker and, only for draggable
 * markers, starts the drag watcher.
 */
package app.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import map.marker.MarkerCache
import app.map.marker.MarkerInfo
import app.map.marker.MarkerModifier
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import org.koin.compose.koinInject

@Composable
fun drawPolyline(
    polylinePoints: List<LatLng>,
) {
    Polyline(
        points = polylinePoints,
        color = colorResource(id = R.drawable.marker_teal),
        pattern = listOf(Dot(), Gap(4f))
    )
}

@Composable
@GoogleMapComposable
fun drawMapContent(
    stopMarkerState: MarkerState,
    markerDraggable: Boolean,
    markerAnchor: Offset,
    markerZIndex: Float,
    markerIcon: BitmapDescriptor?,
    onDragStart: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    onClick: () -> Unit,

    ) {
    Marker(
        state = stopMarkerState,
        anchor = markerAnchor,
        draggable = markerDraggable,
        icon = markerIcon,
        zIndex = markerZIndex,
    )

    if (markerDraggable) {
        // Keyed on Unit, so the watcher starts once when the marker becomes draggable and keeps
        // the callbacks it first received; it is cancelled if markerDraggable turns false.
        LaunchedEffect(Unit) {
            drawStopMarkerEffect(stopMarkerState, onDragStart, onDragEnd, onClick)
        }
    }

}

@Composable
@GoogleMapComposable
fun drawStopMarker(markerInfo: MarkerInfo, stopMarkerState: MarkerState, onClick: () -> Unit = {}) {
    val cache: MarkerCache = koinInject()
    val context   = LocalContext.current
    val stopType  = markerInfo.type
    // Both remember blocks are keyed on the stop type, so the anchor and icon are rebuilt only
    // when the type changes.
    val anchor    = remember(stopType) {
        Offset(markerInfo.type.anchorU, markerInfo.type.anchorV)
    }
    val icon      = remember(markerInfo.type) {
        cache.getBitmapDescriptorAsync(context, markerInfo.type, MarkerModifier.Factory.create())
    }

    // onDragStart and onDragEnd keep their empty defaults here, so the end of a drag reports only
    // through onClick.
    drawMapContent(
        stopMarkerState = stopMarkerState,
        markerDraggable = markerInfo.isDraggable,
        markerAnchor = anchor,
        markerZIndex = markerInfo.type.zIndex,
        markerIcon = icon,    // custom icon
        onClick = onClick
    )
}
