/*
 * Collects a flow for as long as a lifecycle owner lives, passing each value to emit on a
 * ViewModelStateCollectorAction. launch starts a coroutine in lifecycleScope that builds the
 * private collector and runs it, and the collector gates the flow on the owner's lifecycle.
 */
package app.admin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ViewModelStateFlowLauncher<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val action: ViewModelStateCollectorAction<T>,
) {
    /**
     * Each call starts a separate collector, so repeated calls collect the flow more than once.
     */
    fun launch() {
        owner.lifecycleScope.launch {
            ViewModelStateCollector(owner, flow, action).run()
        }
    }

    private class ViewModelStateCollector<T>(
        private val owner: LifecycleOwner,
        private val flow: Flow<T>,
        private val action: ViewModelStateCollectorAction<T>,
    ) {
        suspend fun run() {
            // CREATED keeps collection active through stop and start. It ends only when
            // lifecycleScope is cancelled at destroy.
            flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
                .collect(FlowCollector { action.emit(it) })
        }
    }
}
