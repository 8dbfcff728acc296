/*
 * Groups the camera controller with observable map settings: an initialization flag as a StateFlow
 * starting false, plus Compose states for a zoom range of 1 to 17, the hybrid scheme and enabled
 * panning.
 */
package galroro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import app.maps2.MapScheme

data class GalroRoState(
    val cameraState: CameraController,
    
    val initializedState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    
    val zoomRange: MutableState<ZoomRange> = mutableStateOf(
        ZoomRange(min = 1.0, max = 17.0)
    ),
    
    val scheme: MutableState<MapScheme> = mutableStateOf(
        MapScheme.HYBRID
    ),
    
    val panEnabled: MutableState<Boolean> = mutableStateOf(true)
)
