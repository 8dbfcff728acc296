/*
 * Receives a map pick result, resolves its markers to MarkerInfo and passes the first one the
 * filter accepts to onResult.
 */
package app.map2

import app.map.marker.MarkerInfo
import com.here.sdk.mapview.MapPickResult
import com.here.sdk.mapview.MapViewBase
import obralin.getMarkerInfo
import app.logging.Logger2

class PickResultCallback(
    private val onResult: (MarkerInfo?) -> Unit,
    private val filter: (MarkerInfo) -> Boolean
) : MapViewBase.MapPickCallback {


    override fun onPickMap(pickResult: MapPickResult?) {

        // A null result or marker list returns without calling onResult.
        val markerList = pickResult
            ?.mapItems
            ?.markers
            ?: return

        // Log raw markers
        Logger2.i("Pick -> Markers size = ${markerList.size}")
        Logger2.i("Pick -> Markers: = ${markerList.map { it.getMarkerInfo()?.type }}")



        val resolved = markerList.mapNotNull { it.getMarkerInfo() }

        // Null when nothing passes; onResult is still called with null.
        val selected = resolved.firstOrNull(filter)

        onResult(selected)
    }
}
