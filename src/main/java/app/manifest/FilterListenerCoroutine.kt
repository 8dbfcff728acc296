/*
 * Reacts to stop filter changes by refreshing the view model.
 */
package app.manifest

import app.api2.doOnMain
import com.talsatro.base.api.models.StopFilterConfig
import kotlinx.coroutines.flow.FlowCollector

internal class FilterListenerCoroutine(private val viewModel: ManifestViewModel) {
    suspend operator fun invoke() {
        // collect suspends for as long as the flow is collected, so this call only returns when
        // the flow completes or the coroutine is cancelled.
        viewModel.stopFilterHandler.stopFlow.collect(FilterCollector(viewModel))
    }

    private class FilterCollector(private val viewModel: ManifestViewModel) : FlowCollector<StopFilterConfig> {
        /**
         * The new config value is not read. Statuses are refreshed first, then the item reload is
         * handed to doOnMain.
         */
        override suspend fun emit(value: StopFilterConfig) {
            viewModel.refreshStopStatuses()
            doOnMain { FilterRefreshCoroutine(viewModel).invoke() }
        }
    }
}
