/*
 * Picks a composable body by kind, using three untyped slots. Kind 0 casts the slots to a map
 * view, a camera controller and an initialized flag, then ties the map to the host lifecycle
 * through bindMapLifecycle. Any other kind shows labeled text, where both the text slot and the
 * style slot may be null.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import galroro.CameraController
import app.ui.compose2.LabeledText
import app.ui.text.LabelStyle
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewCameraLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                MapComposables.bindMapLifecycle(
                    mapView = first as MapView,
                    cameraState = second as CameraController,
                    mapViewInitialized = third as MutableStateFlow<Boolean>,
                    composer = composer,
                    changed = updateChangedFlags(585),
                )
            }

            else -> {
                val text = first as String?
                val label = second as String
                LabeledText(text, label, third as LabelStyle?, composer, updateChangedFlags(1))
            }
        }
    }
}
