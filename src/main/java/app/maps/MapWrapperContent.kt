/*
 * Attaches two map effects: one hands the GoogleMap to content, and the other reruns whenever zoom
 * changes and lets ZoomLimitCoroutine set the bottom padding only when that value is below the
 * height held in density.
 */
package app.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi
import kotlinx.coroutines.CoroutineScope

@OptIn(MapsComposeExperimentalApi::class)
@Composable
@GoogleMapComposable
fun MapWrapperContent(
    zoom: Float,
    padding: Int,
    content: suspend CoroutineScope.(GoogleMap) -> Unit,
    density: MutableFloatState,
    mapContent: @Composable @GoogleMapComposable () -> Unit = {},
) {
    MapEffect { map -> MapContentCoroutine(this, map, content) }
    MapEffect(zoom) { map -> ZoomLimitCoroutine(zoom, padding, density, map) }
    mapContent()
}
