/*
 * When refreshing is on, a screen event shows the summary if the UI is in the summary state, and
 * otherwise queues a location refresh on the location holder's task queue. When refreshing is off,
 * it does nothing.
 */
package app.mydrive

import app.api2.ScreenEvent
import app.location.LocationRefreshCoroutine

class MyDriveComposeCoroutine(
    private val viewModel: MyDriveViewModel
) {
    suspend fun run(event: ScreenEvent) {
        if (viewModel.isRefreshing().getValue()) {
            val uiState = viewModel.getDriveManager().getUiStateFlow().getValue()
            if (uiState is MyDriveUiState.SummaryState) {
                viewModel.showSummary()
            } else {
                val locationLazy = viewModel.getLocationLazy()
                locationLazy.getTaskQueue().enqueue(LocationRefreshCoroutine(locationLazy))
            }
        }
    }
}
