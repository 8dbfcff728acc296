/*
 * Builds a snapshot of a driver's navigation settings from the driver record and a preferences
 * store, and writes single preferences back through the same store. loadSettings reads each
 * preference under a key name resolved from string resources, replaces missing or unparseable
 * values with fixed fallbacks, and packs the results into NavigationDriverSettings. Manual mode is
 * the only setting that also depends on the driver record.
 */
package app.manager

import android.content.Context
import app.R.string as StopConstants
import app.preferences.PreferencesDataStore
import app.repo.DriverRepo
import com.talsatro.base.api.models.preferences.NavCameraBehavior
import com.talsatro.base.api.models.preferences.NavOptimizationMode
import org.koin.core.component.KoinComponent

/**
 * The Context is used here only to turn string resource ids into preference key names.
 */
class NavigationDriverPreferences(
    private val context: Context,
    private val driverRepository: DriverRepo,
    private val preferenceStore: PreferencesDataStore,
) : KoinComponent {

    /**
     * Reads the driver record first, then every preference one after another, and sets all fields
     * of the result explicitly.
     */
    suspend fun loadSettings(): NavigationDriverSettings {
        val driver = driverRepository.fetchFirst().data
        // A null reorder flag counts as allowed, so only an explicit false from the driver record
        // can switch manual mode off.
        val allowReorder = driver.allowReorderRoute ?: true

        // Load boolean preference values
        val deliverAndGoEnabled = preferenceStore.getBoolean(context.getString(StopConstants.navigate_on_deliver_key))
        val muteInternalNavigation = preferenceStore.getBoolean(context.getString(StopConstants.mute_nav_key))
        // Manual mode is on only when the stored flag and the reorder permission are both true.
        // For example, a stored true with allowReorderRoute false gives false.
        val manualMode = preferenceStore.getBoolean(context.getString(StopConstants.manual_mode_key))
            .and(allowReorder)

        val avoidTollRoads = preferenceStore.getBoolean(context.getString(StopConstants.tollroad_nav_key))
        val avoidHighways = preferenceStore.getBoolean(context.getString(StopConstants.highway_nav_key))
        val avoidDirtRoads = preferenceStore.getBoolean(context.getString(StopConstants.dirtroad_nav_key))
        val avoidTunnels = preferenceStore.getBoolean(context.getString(StopConstants.tunnels_nav_key))
        val avoidUTurns = preferenceStore.getBoolean(context.getString(StopConstants.u_turns_nav_key))

        val useOfflineMapsIfNeeded = preferenceStore.getBoolean(context.getString(StopConstants.offline_maps_key))

        // Load enum preferences
        val navigationOptimizationModeValue =
            preferenceStore.getString(context.getString(StopConstants.route_optimization_mode_key))

        // A missing value falls back to the FASTEST name. A stored string that matches no constant
        // makes valueOf throw IllegalArgumentException, which is caught and also yields FASTEST.
        // The match is case-sensitive, so "fastest" in lower case would fall back too.
        val navigationOptimizationMode =
            try {
                NavOptimizationMode.valueOf(
                    navigationOptimizationModeValue ?: NavOptimizationMode.FASTEST.name,
                )
            } catch (_: IllegalArgumentException) {
                NavOptimizationMode.FASTEST
            }

        val navigationCameraBehaviorValue =
            preferenceStore.getString(context.getString(StopConstants.navigation_camera_behavior_key))

        // Uses the same fallback scheme as the optimization mode, with FIXED for both a missing
        // value and an unknown name.
        val navigationCameraBehavior =
            try {
                NavCameraBehavior.valueOf(navigationCameraBehaviorValue ?: NavCameraBehavior.FIXED.name)
            } catch (_: IllegalArgumentException) {
                NavCameraBehavior.FIXED
            }
        // Load float preferences
        val navigationCameraCustomTilt =
            preferenceStore
                .findPrimitive(context.getString(StopConstants.navigation_camera_custom_tilt_key))
                ?.floatValue
                ?: 40f

        // Like the tilt just above, which falls back to 40f, the distance falls back to 500f when
        // the key is absent or gives no float. These fallbacks differ from the data class defaults
        // of 0f.
        val navigationCameraCustomDistance =
            preferenceStore.findPrimitive(context.getString(StopConstants.navigation_camera_custom_distance_key))?.floatValue
                ?: 500f

        val navigationShow3DBuildings = preferenceStore.getBooleanOrDefault(context.getString(StopConstants.navigation_map_3d_features_enabled_key), false)
        val navigationShowLanes = preferenceStore.getBooleanOrDefault(context.getString(StopConstants.navigation_show_lanes_key), true)

        // This key is a literal rather than a string resource. Its fallback of false is the
        // opposite of the data class default.
        val uTurnSettingShown = preferenceStore.getBooleanOrDefault(key = "show_u_turn_pref", defaultValue = false)

        // Return the data
        return NavigationDriverSettings(
            deliverAndGoEnabled = deliverAndGoEnabled,
            muteInternalNavigation = muteInternalNavigation,
            avoidTollRoads = avoidTollRoads,
            avoidHighways = avoidHighways,
            avoidDirtRoads = avoidDirtRoads,
            avoidTunnels = avoidTunnels,
            avoidUTurns = avoidUTurns,
            manualMode = manualMode,
            useOfflineMapsIfNeeded = useOfflineMapsIfNeeded,
            // Grouped navigation preferences
            navigationOptimizationMode = navigationOptimizationMode,
            navigationCameraBehavior = navigationCameraBehavior,
            navigationCameraCustomTilt = navigationCameraCustomTilt,
            navigationCameraCustomDistance = navigationCameraCustomDistance,
            navigationShow3DBuildings = navigationShow3DBuildings,
            navigationShowLanes = navigationShowLanes,
            uTurnSettingShown = uTurnSettingShown,
        )
    }

    /**
     * Passes the key and the untyped value straight to the store. Which value types are accepted
     * is decided there.
     */
    suspend fun savePreference(key: String, value: Any) {
        preferenceStore.savePreference(key, value)
    }

    /**
     * These defaults apply only when the class is built directly, because loadSettings passes
     * every field. The tilt, distance and uTurnSettingShown defaults here do not match the
     * fallbacks loadSettings uses.
     */
    data class NavigationDriverSettings(
        val deliverAndGoEnabled: Boolean = false,
        val muteInternalNavigation: Boolean = false,
        val avoidTollRoads: Boolean = false,
        val avoidHighways: Boolean = false,
        val avoidDirtRoads: Boolean = false,
        val avoidTunnels: Boolean = false,
        val avoidUTurns: Boolean = false,
        val manualMode: Boolean = false,
        val useOfflineMapsIfNeeded: Boolean = false,

        // Grouped navigation preferences
        val navigationOptimizationMode: NavOptimizationMode = NavOptimizationMode.FASTEST,
        val navigationCameraBehavior: NavCameraBehavior = NavCameraBehavior.FIXED,
        val navigationCameraCustomTilt: Float = 0f,
        val navigationCameraCustomDistance: Float = 0f,
        val navigationShow3DBuildings: Boolean = false,
        val navigationShowLanes: Boolean = true,
        val uTurnSettingShown: Boolean = true,
    )
}
