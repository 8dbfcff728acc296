/*
 * Builds the map settings screen state from stored preferences and the first driver record, and
 * logs an analytics event when a tracked preference changes. init fetches the driver and a feature
 * flag, then clears the loading state. buildMapPreferences reads the driver and those two flags to
 * assemble a MapSettingsState. Because driver is lateinit, buildMapPreferences throws if it runs
 * before init has assigned it.
 */
package app.mapsettings

import androidx.compose.runtime.mutableStateOf
import app.announcements.PaginatedSuccess
import app.offlinemaps.FeatureFlags
import app.preferences.PreferencesDataStore
import app.repo.DriverRepo
import app.settings.SettingsViewModel
import app.ui.compose2.OptionsDialogState
import com.talsatro.base.api.models.Driver
import org.koin.core.component.get

internal class MapSettingsViewModel(
    private val dataStore: PreferencesDataStore,
) : SettingsViewModel<MapSettingsState>(dataStore) {
    /**
     * Assigned only in init; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var driver: Driver
    /**
     * Stays true until init replaces it with the feature flag result.
     */
    private var showArrows = true
    /**
     * Reported as isLoading in each snapshot, so snapshots built before init finishes show the
     * loading state.
     */
    private var isLoading = true

    /** The options dialog of the navigation app preference; null while closed. */
    val selectionState = mutableStateOf<OptionsDialogState?>(null)

    // Maps a preference key to the analytics event logged when it changes.
    private val prefKeys: Map<String, String> =
        mapOf(
            context.getString(R.string.map_prefs_animated_next_stop_icon) to
                "map_prefs_animated_next_stop_icon",
            context.getString(R.string.map_preferences_show_arrows_toggled) to
                "map_preferences_show_arrows_toggled",
            context.getString(R.string.map_preferences_mph_display_toggled) to
                "map_preferences_mph_display_toggled",
            context.getString(R.string.map_prefs_show_sid_colors) to
                "map_prefs_show_sid_colors",
            context.getString(R.string.map_preferences_hide_delivered_stops_toggled) to
                "map_preferences_hide_delivered_stops_toggled",
            context.getString(R.string.map_preferences_new_map_app_selected) to
                "map_preferences_new_map_app_selected",
            context.getString(R.string.map_prefs_launch_nav_on_delivery) to
                "map_prefs_launch_nav_on_delivery",
            context.getString(R.string.map_preferences_manual_route_mode_toggled) to
                "map_preferences_manual_route_mode_toggled",
            context.getString(R.string.map_preferences_offline_maps_show_button_toggled) to
                "map_preferences_offline_maps_show_button_toggled",
        )

    /**
     * Each field is read fresh from dataStore on every call, so a snapshot reflects values stored
     * up to that moment. Two fields fall back when their value is null: canReorderStops becomes
     * true when the driver's allowReorderRoute is null, and currentNavigationApp becomes
     * "INTEGRATED" when no navigation app string is stored.
     */
    override suspend fun buildMapPreferences(): MapSettingsState =
        MapSettingsState(
            canReorderStops = driver.allowReorderRoute ?: true,
            animateNextStopIcon =
                dataStore.getBoolean(
                    context.getString(R.string.map_prefs_animated_next_stop_icon),
                ),
            isManualRouteEnabled =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_manual_route_mode_toggled),
                ),
            allowDriverSetAutoDelivery =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_allow_driver_set_auto_delivery_toggled),
                ),
            showDirectionArrows =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_show_arrows_toggled),
                ),
            showSpeed =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_mph_display_toggled),
                ),
            showSIDColors =
                dataStore.getBoolean(
                    context.getString(R.string.map_prefs_show_sid_colors),
                ),
            hideDeliveredStops =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_hide_delivered_stops_toggled),
                ),
            currentNavigationApp =
                dataStore.getString(
                    context.getString(R.string.map_preferences_new_map_app_selected),
                ) ?: "INTEGRATED",
            launchNavOnDelivery =
                dataStore.getBoolean(
                    context.getString(R.string.map_prefs_launch_nav_on_delivery),
                ),
            shouldShowArrows = showArrows,
            isLoading = isLoading,
            showOfflineMaps =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_offline_maps_show_button_toggled),
                ),
            showSubZones =
                dataStore.getBoolean(
                    context.getString(R.string.map_preferences_show_subzones_toggled),
                ),
            showSeqInManualMode =
                dataStore.getBoolean(context.getString(R.string.manual_show_sequence_key)),
            autoDeliveryEnabled =
                dataStore.getBoolean(context.getString(R.string.auto_delivery_key)),
        )

    override suspend fun init() {
        val driverRepo: DriverRepo = get()
        // If fetchFirst returns anything other than PaginatedSuccess, the cast throws and init
        // stops here, leaving showArrows at true and isLoading at true.
        driver = (driverRepo.fetchFirst() as PaginatedSuccess<Driver>).data

        val featureFlags: FeatureFlags = get()
        // isEnabled is called with no arguments, so which flag it checks is decided inside
        // FeatureFlags.
        showArrows = featureFlags.isEnabled()
        // Cleared last, so the loading state ends only after both the driver and the flag have
        // been read.
        isLoading = false
    }

    /**
     * The new value is ignored; only the key selects the event. Keys absent from prefKeys log
     * nothing. For example, a change to the auto delivery or subzones preference sends no event,
     * while a change to the show arrows preference logs "map_preferences_show_arrows_toggled".
     */
    override fun onSettingChanged(
        value: Any,
        key: String,
    ) {
        prefKeys[key]?.let { pref -> messageBus.logEvent(pref) }
    }
}
