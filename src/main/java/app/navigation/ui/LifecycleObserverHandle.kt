/*
 * Wraps a lifecycle owner and observer as a Compose disposable-effect result, so disposing the
 * effect detaches the observer.
 */
package app.navigation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverHandle(
        private val owner: LifecycleOwner,
        private val observer: TurnByTurnLifecycleObserver,
    ) : DisposableEffectResult {
        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }
