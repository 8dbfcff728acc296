/*
 * Exposes TitleText as a composable lambda, used as the tracking-id field label.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

internal object TitleTextHolder {
    val content: @Composable () -> Unit = {
        TitleText()
    }
}
