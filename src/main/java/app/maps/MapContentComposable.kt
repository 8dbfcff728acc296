/*
 * Captures the arguments of one GoogleComposeMap call, so the map composable can be run again as a
 * (Composer, Int) function with the same handler, padding, camera state and callback.
 */
package app.maps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts [GoogleComposeMap] with the captured arguments.
 */
class MapContentComposable(
    @JvmField val handler: AnnotationsViewModel,
    @JvmField val padding: PaddingValues,
    @JvmField val cameraPositionState: r9.b_2,
    @JvmField val mapInitialized: Function3<*, *, *, *>,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument passed in is not used; the restarted call relies on the captured
     * changedFlags alone.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the stored flags before updateChangedFlags normalises them for
        // GoogleComposeMap.
        GoogleComposeMap(
            handler,
            padding,
            cameraPositionState,
            mapInitialized,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
