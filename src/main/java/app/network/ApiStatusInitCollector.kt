/*
 * Logs each API status it receives, as an onEach step on the status flow.
 */
package app.network

import timber.log.Timber

internal class ApiStatusInitCollector internal constructor() : suspend (MapSettingsState) -> Unit {
    override suspend operator fun invoke(apiStatus: MapSettingsState) {
        Timber.i("API STATUS: $apiStatus")
    }
}
