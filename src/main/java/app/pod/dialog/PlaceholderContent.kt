/*
 * Composable lambda that emits nothing, for slots that take content but should stay empty.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

val PlaceholderContent: @Composable () -> Unit = {
}
