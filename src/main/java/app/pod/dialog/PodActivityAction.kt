/*
 * Composes the activity's drawCameraContent, with the activity as receiver so that call resolves
 * against it.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import com.talsatro.android.ui.pod.PODActivity

internal class PodActivityAction(private val activity: PODActivity) {
    @Composable
    operator fun invoke() {
        with(activity) {
            drawCameraContent()
        }
    }
}
