package app.admin

/**
 * What the manager overview reports to its view model: a pull to refresh, a chosen route, back,
 * and the switch to the map.
 */
interface SettingsListener {
    fun refreshPulled()
    fun onChange(route: ActiveRouteState)
    fun onBackPressed()
    fun mapPressed()
}
