/*
 * Holds the camera icon as a reusable composable lambda value.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

internal object CameraIconHolder {
    val content: @Composable () -> Unit = {
        CameraIcon()
    }
}
