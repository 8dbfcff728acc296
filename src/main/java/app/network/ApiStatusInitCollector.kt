package app.network

import Hf.a_2

/**
 * Only logs each API status the flow passes through; changes nothing.
 */
internal class ApiStatusInitCollector internal constructor() : suspend (MapSettingsState) -> Unit {
    override suspend operator fun invoke(apiStatus: MapSettingsState) {
        a_2.a.i("API STATUS: $apiStatus")
    }
}
