/*
 * Collects flow only while owner's lifecycle is at least STARTED (the flowWithLifecycle default),
 * running block for each value, and suspends until the flow completes or is cancelled.
 */
package route

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> observeFlowWithLifecycle(
    flow: Flow<T>,
    owner: LifecycleOwner,
    block: suspend (value: T) -> Unit) {

    flow
        .flowWithLifecycle(owner.lifecycle)
        .collect {
            block(it)
        }
}
