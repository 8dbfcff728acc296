/*
 * Collects a flow only while the owner's lifecycle is at least STARTED and hands each value to
 * collector. invoke suspends until collection ends.
 */
package app.timeoff

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (T) -> Unit
) {
    suspend operator fun invoke() {
        flow
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { collector(it) }
    }
}
