package app.admin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ActivityStateFlowLauncher<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val action: suspend (T) -> Unit,
) {
    fun launch() {
        // Collection is bound to the owner's lifecycleScope, so callers need not cancel it
        // themselves.
        owner.lifecycleScope.launch {
            ActivityStateCollector(owner, flow, action).run()
        }
    }

    private class ActivityStateCollector<T>(
        private val owner: LifecycleOwner,
        private val flow: Flow<T>,
        private val action: suspend (T) -> Unit,
    ) {
        suspend fun run() {
            // CREATED as the minimum state means collection never pauses in the background. It
            // runs until lifecycleScope is cancelled when the owner is destroyed.
            flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.CREATED)
                .collect(FlowCollector { action(it) })
        }
    }
}
