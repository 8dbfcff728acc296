/*
 * For each non-null location from the provider, stores it on the view model, sets loading, waits
 * for awaitLocationUpdates, then passes the block to doOnMain.
 */
package app.mydrive

import app.api2.doOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class ListenToLocationCoroutine2(
    private val viewModel: AbsStopsViewModel,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run() {
        viewModel.locationProvider.observeLatestLocation()
            .catch {
                timber.log.Timber.e(it)
            }
            .collect { location ->

                if (location == null) return@collect

                viewModel.currentGCLocation = location
                viewModel.isLoading.value = true

                viewModel.awaitLocationUpdates()

                doOnMain(block)
            }
    }
}
