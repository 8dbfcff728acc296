/*
 * Keeps settings in two places: typed preferences synced through PreferencesRepo and held in an
 * in-memory snapshot, and a local store for any other key. start() rebinds the local store and
 * keeps collecting the repository flow, replacing the snapshot on each successful emission.
 * savePreference converts a value to a Primitive, updates the snapshot for known keys and writes
 * to the repository on an IO job. It uses the local store only for unknown keys or when no job is
 * launched. Reads go through findPrimitive.
 */
package app.preferences

import android.content.Context
import app.R.string as StopConstants
import app.repo.PreferencesRepo
import app.repo.RepoResource
import app.store.CoroutinesStore
import com.talsatro.base.api.models.preferences.Preference
import com.talsatro.base.api.models.preferences.PreferenceType
import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PreferencesDataStore(context: Context) : CoroutinesStore(), PreferenceSaver, KoinComponent {
    /**
     * Set by start() to the job that keeps collecting the repository flow; it is null until
     * start() runs.
     */
    var launchedJob: Job? = null
    /**
     * Used only in start() to get the preference flow, while savePreference loads and writes
     * through store.
     */
    private val dataStore = get<PreferencesRepo>()
    private val coroutineConfig = get<CoroutineConfig>()
    private val store: PreferencesRepo by inject()
    /**
     * Resolved with no parameters at first; start() replaces it with an instance resolved with
     * this object as its parameter.
     */
    private var preferenceStore = get<AndroidPreferenceStore> { parametersOf() }

    /**
     * Keyed by PreferenceType.key, not by the resource strings in typesByKey. It is never changed
     * in place, only swapped for a whole new map under preferencesLock, so findPrimitive can read
     * it without the lock and still see a complete map.
     */
    @Volatile
    private var preferencesByKey: LinkedHashMap<String, Preference> = LinkedHashMap()
    private val preferencesLock = Any()
    /**
     * Maps resource string values, read once from the Context at construction, to their
     * PreferenceType; keys absent here skip the repository and live only in the local store.
     */
    private val typesByKey = mapOf(
        context.getString(StopConstants.theme_key) to PreferenceType.DarkMode,
        context.getString(StopConstants.animate_next_stop_key) to PreferenceType.AnimateNextStop,
        context.getString(StopConstants.manual_mode_key) to PreferenceType.ManualMode,
        context.getString(StopConstants.manual_mode_show_seq_key) to PreferenceType.ManualModeShowSeq,
        context.getString(StopConstants.navigation_arrows_key) to PreferenceType.ShowNavArrowsOnNavLine,
        context.getString(StopConstants.show_speed_key) to PreferenceType.ShowSpeedDisplay,
        context.getString(StopConstants.sid_markers_key) to PreferenceType.ShowSidColors,
        context.getString(StopConstants.hide_delivered_stops_key) to PreferenceType.HideDeliveredStops,
        context.getString(StopConstants.use_external_nav_key) to PreferenceType.AndroidNavProvider,
        context.getString(StopConstants.navigate_on_deliver_key) to PreferenceType.Autonav,
        context.getString(StopConstants.my_location_indicator_key) to PreferenceType.CustomLocationIndicator,
        context.getString(StopConstants.my_location_indicator_size_key) to PreferenceType.CustomLocationIndicatorSize,
        context.getString(StopConstants.my_location_indicator_color_key) to PreferenceType.CustomLocationIndicatorColor,
        context.getString(StopConstants.offline_maps_key) to PreferenceType.OfflineMaps,
        context.getString(StopConstants.auto_download_maps_key) to PreferenceType.AutoDownloadMaps,
        context.getString(StopConstants.download_maps_wifi_only_key) to PreferenceType.DownloadMapsOnlyWifi,
        context.getString(StopConstants.show_subzones_key) to PreferenceType.ShowSubZones,
        context.getString(StopConstants.auto_delivery_enabled_key) to PreferenceType.AutoDelivery,
        context.getString(StopConstants.mute_nav_key) to PreferenceType.VoiceNav,
        context.getString(StopConstants.tollroad_nav_key) to PreferenceType.AvoidTollRoads,
        context.getString(StopConstants.highway_nav_key) to PreferenceType.AvoidHighways,
        context.getString(StopConstants.dirtroad_nav_key) to PreferenceType.AvoidDirtRoads,
        context.getString(StopConstants.tunnels_nav_key) to PreferenceType.AvoidTunnels,
        context.getString(StopConstants.u_turns_nav_key) to PreferenceType.AvoidUTurns,
        context.getString(StopConstants.use_twenty_four_format_key) to PreferenceType.TwentyFourHourFormat,
        context.getString(StopConstants.route_optimization_mode_key) to PreferenceType.NavigationOptimizationMode,
        context.getString(StopConstants.navigation_camera_behavior_key) to PreferenceType.NavigationCameraBehavior,
        context.getString(StopConstants.navigation_camera_custom_tilt_key) to PreferenceType.NavigationCameraCustomTilt,
        context.getString(StopConstants.navigation_camera_custom_distance_key) to PreferenceType.NavigationCameraCustomDistance,
        context.getString(StopConstants.navigation_map_3d_features_enabled_key) to PreferenceType.NavigationMap3DFeaturesEnabled,
        context.getString(StopConstants.navigation_show_lanes_key) to PreferenceType.NavigationShowLanes,
    )

    /**
     * Float is tested before Number, so a float keeps PrimitiveType.FLOAT while Int, Long and
     * Double become NUMERIC; null and any other type, such as a string set, give null.
     */
    private fun toPrimitive(value: Any?): Primitive? {
        return when (value) {
            is String -> Primitive(value, PrimitiveType.STRING)
            is Float -> Primitive(value, PrimitiveType.FLOAT)
            is Number -> Primitive(value, PrimitiveType.NUMERIC)
            is Boolean -> Primitive(value, PrimitiveType.BOOLEAN)
            else -> null
        }
    }

    override suspend fun savePreference(preference: String, value: Any?) {
        // A null or unsupported value is dropped and nothing is saved.
        val primitive = toPrimitive(value) ?: return

        val preferenceType = typesByKey[preference]
        if (preferenceType != null) {
            // Only an entry already in the snapshot is updated, so a key with no entry waits for
            // the next flow emission; copying and then swapping keeps readers from seeing a
            // half-written map.
            synchronized(preferencesLock) {
                val existing = preferencesByKey[preferenceType.key]
                if (existing != null) {
                    val updated = LinkedHashMap(preferencesByKey)
                    updated[preferenceType.key] = existing.copy(value = primitive)
                    preferencesByKey = updated
                }
            }

            // On the IO job the type's onSet hook sees the new value first, and only then is the
            // value written to the repository.
            val job = coroutineConfig.applicationLaunchOnIO {
                preferenceType.onSet?.let {
                    it(this@PreferencesDataStore, primitive)
                }

                val values = RepoResource(store.loadLocal())
                // All three branches end in the same call with preferenceType.key and primitive,
                // because the matching entry is found by that very key.
                if (values.isSuccess && values.data != null) {
                    val savedPreference = values.data?.let { preferenceList ->
                        preferenceList.find {
                            it.key == preferenceType.key
                        }
                    }
                    if (savedPreference != null) {
                        store.savePreference(savedPreference.key, primitive)
                    } else {
                        store.savePreference(
                            key = preferenceType.key,
                            value = primitive,
                        )
                    }
                } else {
                    store.savePreference(
                        key = preferenceType.key,
                        value = primitive,
                    )
                }
            }
            // the local store is only written when no job could be launched
            if (job != null) {
                return
            }
        }

        // Reached for keys not in typesByKey or when no job was launched; missing parts fall back
        // to false, 0L or 0f, so a BOOLEAN primitive with a null booleanValue is stored as false.
        when (primitive.type) {
            PrimitiveType.STRING -> preferenceStore.savePreference(
                preference,
                primitive.stringValue
            )

            PrimitiveType.BOOLEAN -> preferenceStore.savePreference(
                preference,
                primitive.booleanValue == true
            )

            PrimitiveType.NUMERIC -> preferenceStore.savePreference(
                preference,
                primitive.longValue?.toLong() ?: 0L
            )

            PrimitiveType.FLOAT -> preferenceStore.savePreference(
                preference,
                primitive.floatValue?.toFloat() ?: 0f
            )
        }
    }

    fun getBoolean(str: String?): Boolean = getBooleanOrDefault(str, false)
    /**
     * A null key, an unresolved key or a null booleanValue all give defaultValue, so
     * getBoolean(null) returns false.
     */
    fun getBooleanOrDefault(key: String?, defaultValue: Boolean): Boolean {
        return key?.let { findPrimitive(it) }?.booleanValue ?: defaultValue
    }

    /**
     * Looks first at the snapshot entry for the key's type, then at that type's defaultValue, then
     * at the raw local value under the caller's key converted by toPrimitive. A typed key with
     * neither a snapshot value nor a default still falls through to the local store.
     */
    fun findPrimitive(key: String): Primitive? {
        val type = typesByKey[key]
        if (type != null) {
            val value: Primitive? = preferencesByKey[type.key]?.value ?: type.defaultValue
            if (value != null) {
                return value
            }
        }

        val any = preferenceStore.sharedPreferences.all.get(key)
        if (any != null) {
            return toPrimitive(any)
        }

        return null
    }

    /**
     * Gives null for a null key, a missing value, or a primitive whose stringValue is null.
     */
    fun getString(key: String?): String? = key?.let { findPrimitive(it) }?.stringValue

    /**
     * Suspends until the flow emits once and returns that first result, success or failure. Later
     * calls to complete have no effect, while collection goes on refreshing the snapshot.
     */
    suspend fun start(): RepoResource<List<Preference>> {
        preferenceStore =
            get {
                parametersOf(this@PreferencesDataStore)
            }

        // Completed by the first emission, which may come before start() waits for it.
        val channel = CompletableDeferred<RepoResource<List<Preference>>>()
        launchedJob = coroutineConfig.applicationLaunchOnIO {
            dataStore.buildDefaultFlow().collect { resource ->
                if (resource.isSuccess) {
                    // A success with null data clears the snapshot to an empty map; when keys
                    // repeat, the last preference in the list wins.
                    val preferences = resource.data ?: emptyList()
                    val map = LinkedHashMap<String, Preference>(preferences.size)
                    for (preference in preferences) {
                        map[preference.key] = preference
                    }
                    // The map is built outside the lock and only the swap is guarded; a failed
                    // emission never reaches this point, so it leaves the old snapshot in place.
                    synchronized(preferencesLock) {
                        preferencesByKey = map
                    }
                }
                channel.complete(resource)
            }
        }
        // waits for the first result of the collection started above
        return channel.await()
    }
}
