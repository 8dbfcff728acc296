package app.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects this flow bound to [lifecycleOwner]'s lifecycle while it is at least STARTED and passes each value to [action]. */
internal suspend fun <T : Any> Flow<T>.CollectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    action: suspend (T) -> Unit
) {
    // Each value waits for action to finish before the next is collected, so a slow action delays
    // later values.
    flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    ).collect { action(it) }
}
