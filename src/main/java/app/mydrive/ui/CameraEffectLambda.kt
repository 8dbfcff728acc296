/*
 * Wraps a map state, a camera flow and a readiness flow so that invoking it as a composable runs
 * observeCameraFlow with them.
 */
package app.mydrive.ui

import androidx.compose.runtime.Composable
import driveflow.BooleanFlow
import kotlinx.coroutines.flow.Flow
import galroro.GalroRoState

class CameraEffectLambda(
    private val mapState: GalroRoState,
    private val cameraFlow: Flow<*>,
    private val zoneState: BooleanFlow,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        observeCameraFlow(this.mapState, this.cameraFlow as Flow<Nothing>, this.zoneState)
    }
}
