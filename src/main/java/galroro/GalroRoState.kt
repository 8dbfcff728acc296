package galroro

import C0.g_2
import K0.r0_2
import de.c0_2
import de.s0_2
import app.maps2.MapScheme

/**
 * By default the map is not initialized, zoom runs from 1 to 17, the scheme is hybrid and panning
 * is enabled.
 */
data class GalroRoState(
    val cameraState: CameraController,
    
    val initializedState: c0_2<Boolean> = s0_2.a(false),
    
    val zoomRange: r0_2<ZoomRange> = g_2.v(
        ZoomRange(min = 1.0, max = 17.0)
    ),
    
    val scheme: r0_2<MapScheme> = g_2.v(
        MapScheme.HYBRID
    ),
    
    val panEnabled: r0_2<Boolean> = g_2.v(true)
)
