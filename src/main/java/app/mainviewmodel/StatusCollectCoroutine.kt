/*
 * Collects location settings statuses, logging each one and posting its exception to
 * resolutionEvents when the status is resolvable.
 */
package app.mainviewmodel

import app.logging.Logger2
import location.provider.SettingsResult

class StatusCollectCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.locationProvider.value.coroutineScope.collect { status ->
            Logger2.tree.debug(status.toString())

            if (status is SettingsResult.Resolvable) {
                viewModel.resolutionEvents.postValue(status.resolvableApiException)
            }
        }
    }
}
