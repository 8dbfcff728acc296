/*
 * Removes the new-intent listener that MainCompose added when its effect is disposed, and does
 * nothing when there is no activity.
 */
package app.drawer

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer

class NewIntentListenerDisposable(
    private val activity: ComponentActivity?,
    private val listener: Consumer<Intent>
) : DisposableEffectResult {
    override fun dispose() {
        activity?.removeOnNewIntentListener(listener)
    }
}
