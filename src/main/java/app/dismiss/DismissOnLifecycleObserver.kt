/*
 * Runs the given action on both ON_PAUSE and ON_DESTROY, so one lifecycle can call it twice; the
 * action must tolerate repeats.
 */
package app.dismiss

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DismissOnLifecycleObserver(private val dismissAction: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = dismissAction()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = dismissAction()
}
