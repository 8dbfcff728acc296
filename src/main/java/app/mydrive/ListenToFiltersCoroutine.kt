/*
 * Calls postStops with null for each value the stop filter state flow emits, including its current
 * value when collection starts.
 */
package app.mydrive

import com.talsatro.base.api.models.StopFilterConfig
import kotlinx.coroutines.flow.collect

class ListenToFiltersCoroutine(
    private val viewModel: StopsListViewModel
) {
    suspend fun run() {
        viewModel.stopFilterManager.stateFlow.collect { config ->
            viewModel.postStops(null)
        }
    }
}
