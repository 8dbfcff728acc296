package app.map4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import app.map.marker.MarkerInfo
import app.map.marker.MarkerModifier
import app.map.state.GeoLatLng
import app.map3.MarkerComposables
import app.map3.MarkerState
import app.map3.drawPolyline
import map.marker.MarkerCache
import obralin.MarkerInfoMetaData
import org.koin.compose.koinInject

/**
 * A marker on the HERE map for [markerInfo], with its type's icon, anchor and draw order; the
 * marker carries its MarkerInfo so map picks (tap, long-press drag) resolve to it.
 */
@Composable
fun drawHereMarker(markerInfo: MarkerInfo) {
    val cache: MarkerCache = koinInject()
    val context = LocalContext.current
    // The icon is fetched once per marker type.
    val image = remember(markerInfo.type) {
        cache.getBitmapDescriptor(context, markerInfo.type, MarkerModifier.Factory.create())
    }
    val state = remember { MarkerState(markerInfo.toGeoLatLng()) }
    // A moved marker (a new position from the view model) moves the existing map marker.
    state.position = markerInfo.toGeoLatLng()
    MarkerComposables.MarkerComposable(
        state = state,
        image = image,
        anchorX = markerInfo.type.anchorU.toDouble(),
        anchorY = markerInfo.type.anchorV.toDouble(),
        drawOrder = (markerInfo.type.zIndex * 10f).toInt(),
        metadata = mapOf("MarkerInfo" to MarkerInfoMetaData(markerInfo)),
    )
}

/** The link between two positions (an original and an updated spot). */
@Composable
fun drawHereLine(from: GeoLatLng, to: GeoLatLng) {
    drawPolyline(listOf(from, to), Color(0xFF26A69A).value.toLong())
}

/** The marker's position as a map point. */
fun MarkerInfo.toGeoLatLng() = GeoLatLng(lat, lon)
