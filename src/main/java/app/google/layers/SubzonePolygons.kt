package app.google.layers

import androidx.compose.runtime.Composable
import app.map.state.SubZoneAddressFeatureSet
import app.result.Result
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Polygon

/** One Google map polygon for each visible feature of the loaded sub zones; nothing while they load. */
@Composable
@GoogleMapComposable
fun SubzonePolygons(cameraPositionState: CameraPositionState, subZones: Result<List<SubZoneAddressFeatureSet>>) {
    if (subZones is Result.Success) {
        subZones.data.forEach { zone ->
            zone.features.filter { it.visible && it.coordinates.isNotEmpty() }.forEach { feature ->
                Polygon(points = feature.coordinates.map { LatLng(it.lat, it.lng) })
            }
        }
    }
}
