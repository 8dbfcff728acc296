/*
 * Ignores each emitted Boolean and launches a ScopeAction task on the view model for every
 * emission.
 */
package app.mydrive

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector(private val viewModel: MyDriveViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.launchTask(ScopeAction(viewModel, null))
    }
}
