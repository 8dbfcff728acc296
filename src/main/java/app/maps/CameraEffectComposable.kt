/*
 * Captures the arguments of one GoogleCameraEventsEffect call, so that call can be run again later
 * as a (Composer, Int) function with the same camera state, flows and flags.
 */
package app.maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Restarts [GoogleCameraEventsEffect] with the captured arguments.
 */
class CameraEffectComposable(
    @JvmField val cameraPositionState: r9.b_2,
    @JvmField val cameraFlow: Flow<*>,
    @JvmField val mapInitializedFlow: MutableStateFlow<Boolean>,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The caller's changed argument is ignored; only the captured changedFlags feed the restarted
     * call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags, which then pass through Compose's updateChangedFlags
        // along with this invocation's composer.
        GoogleCameraEventsEffect(
            cameraPositionState,
            cameraFlow,
            mapInitializedFlow,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
