/*
 * A DisposableEffect result that removes the given observer from the owner's lifecycle when
 * disposed, so later lifecycle events no longer reach it.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: PauseOnStopObserver
): DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
