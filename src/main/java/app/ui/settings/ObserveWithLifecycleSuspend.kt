/*
 * Starts lifecycle-bound collection without suspending the caller.
 */
package app.ui.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Launches [CollectWithLifecycle] for this flow in [lifecycleOwner]'s lifecycle scope. */
internal fun <T : Any> Flow<T>.ObserveWithLifecycleSuspend(
    lifecycleOwner: LifecycleOwner,
    action: suspend (T) -> Unit
) {
    // The coroutine runs in lifecycleScope, so it is cancelled when the owner is destroyed, while
    // CollectWithLifecycle pauses collection below STARTED.
    lifecycleOwner.lifecycleScope.launch {
        CollectWithLifecycle(lifecycleOwner, action)
    }
}
