/*
 * Holds map display settings whose defaults are a normal scheme, a free camera, panning on, zoom
 * limited to 1–21 and zero sheet height.
 */
package app.map.state

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.maps2.CameraMode
import app.maps2.MapScheme

data class MapDisplayState(
    val sheetHeight: Dp = 0.dp,
    val mapType: MapScheme = MapScheme.NORMAL,
    val maxZoomLevel: Float = 21f,
    val minZoomLevel: Float = 1f,
    val cameraMode: CameraMode = CameraMode.FREE,
    val panEnabled: Boolean = true,
    val useGalroRo: Boolean = false,
)
