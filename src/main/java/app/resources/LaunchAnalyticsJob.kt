/*
 * Loads the driver and refreshes the customer, then starts an analytics session with them and
 * records the user's font scale as both a user property and an event. Both repository calls run
 * one after the other before any analytics call.
 */
package app.resources

import analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import timber.log.Timber

suspend fun launchAnalytics(viewModel: DrawerViewModel) {
    val driver = viewModel.sessionRepository.fetchFirst().data
    val customer = viewModel.userRepository.refresh().data

    Timber.v("Driver -> ${viewModel.preferences.driverId} fontScale:${viewModel.appConfig.userFontScale}")
    // Enabled only when a customer was returned and reports Pendo as enabled.
    viewModel.messageBus.setPendoEnabled(customer?.isPendoEnabled() == true)
    viewModel.messageBus.startSession(customer = driver.customer, driverId = driver.driverId, user = driver.user)
    viewModel.messageBus.setUserProperty("font_scale", viewModel.appConfig.userFontScale)
    viewModel.messageBus.logEvent(
            AnalyticsEvent(
                    bundle = bundleOf("value" to viewModel.appConfig.userFontScale),
                    name = "setup_font_scaling"
            )
    )
}
