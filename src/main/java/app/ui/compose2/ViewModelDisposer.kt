/*
 * Cancels the supplied Job when the Compose effect that returned this result is disposed.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class ViewModelDisposer(val scope: Job) : DisposableEffectResult {
    override fun dispose() {
        scope.cancel()
    }
}
