/*
 * Saves the map type's enum name under the driver-specific preference key.
 */
package app.maps2

class MapTypeEffect(
    private val repo: MapSettingsRepo,
    private val type: MapScheme
) {

    suspend fun run() {
        repo.preferences.savePreference(repo.appConfig.driverId.toString() + "_gc_map_type_pref", type.name)
    }
}
