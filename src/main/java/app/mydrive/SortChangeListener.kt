/*
 * Re-sorts and republishes the stops each time the sort menu's timeProvider flow emits;
 * listenToSortChanged suspends for as long as that collection runs.
 */
package app.mydrive

import app.route.menu.StopSortState
import kotlinx.coroutines.flow.FlowCollector

class SortChangeListener(private val viewModel: StopsListViewModel) {

    suspend fun listenToSortChanged() {
        viewModel.sortMenuHandler.timeProvider.collect(SortChangeCollector(viewModel))
    }


     class SortChangeCollector(private val viewModel: StopsListViewModel) : FlowCollector<Any> {
        /**
         * The value is ignored; each emission runs sortStops before postStops(0).
         */
        override suspend fun emit(value: Any) {
            emitSortChange()
        }

        private suspend fun emitSortChange() {
            viewModel.sortStops()
            viewModel.postStops(0)
        }

    }
}
