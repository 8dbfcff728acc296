/*
 * Holds the map's zoom, follow mode and map type in memory. The map type is saved per driver
 * through MapTypeEffect and read back on an IO coroutine at construction. cameraState copies all
 * three into a MapViewSetting.
 */
package app.maps2

import app.preferences.PreferencesStoreB
import app.repo.UserRepository
import com.talsatro.base.config.CoroutineConfig

/**
 * A repository for map instance settings
 */
class MapSettingsRepo(
    val preferences: PreferencesStoreB,
    val appConfig: UserRepository,
    private val coroutineConfig: CoroutineConfig
) {

    var zoom: Float = 15.5f
    var followMode: CameraMode = CameraMode.FREE
    // Every change is persisted per driver
    var mapType: MapScheme = MapScheme.NORMAL
        set(value) {
            field = value
            coroutineConfig.applicationLaunchOnIO { MapTypeEffect(this@MapSettingsRepo, value).run() }
        }

    init {
        coroutineConfig.applicationLaunchOnIO {
            // The assignment goes through the setter, so the loaded type is saved again; when
            // nothing is stored, the type is NORMAL.
            mapType =
                preferences.getString(appConfig.driverId.toString() + "_gc_map_type_pref")?.let {
                    MapScheme.valueOf(
                        it
                    )
                } ?: MapScheme.NORMAL
        }
    }

    /**
     * Follow-user-and-next-stop mode caps zoom at 18.5; any other mode caps it at 21.0.
     */
    fun cameraState() =
        MapViewSetting(followMode, mapType, zoom, maxZoom = if (followMode == CameraMode.FOLLOW_USER_AND_NEXT_STOP) 18.5f else 21.0f)
}
