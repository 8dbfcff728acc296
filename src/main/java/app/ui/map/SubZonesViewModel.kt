/*
 * Holds the state of the subzones map screen and starts all of its loading when it is created.
 * Subzone sets from the repository pass through SubZonesMapper into subZonesState. The zone
 * selected in filterState is combined with boxes from preferenceStore, filtered, and written to
 * mapDataState. Driver settings load once into driverSettings and are then emitted on
 * subZoneEvents. Dependencies come from Koin injection, and several of them are exposed through
 * getters under other names.
 */
package app.ui.map

import androidx.compose.runtime.mutableStateOf
import app.dao.LocationInfoDao
import com.talsatro.base.utils.extensions.createStickyEventFlow as createSharedFlow
import app.locationsettings.MyLocationPreferences
import app.map.marker.MyLocationMarkerInfo
import app.preferences.PreferencesDataStore
import app.logging.Logger2 as Logger
import app.manager.DriverSettingsRepository
import app.managers.PermissionManager
import app.manager.RemoteConfigManager2
import app.map.state.GeoBox2
import app.map.state.GCGeoBox
import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.maps2.GCCameraUpdatePaddingPercent
import app.maps2.fromBounds
import app.map.state.SubZoneAddressFeatureSet
import app.map.state.SubZonesLayerState
import app.repo.SubZonesRepo
import app.result.Result
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject

class SubZonesViewModel : BaseViewModel() {

    private val zoneRepository: SubZonesRepo by inject()
    private val settingsRepository: PermissionManager by inject()
    private val mapRepository: LocationInfoDao by inject()
    private val locationRepository: RemoteConfigManager2 by inject()

    val searchQuery = mutableStateOf("")
    /**
     * Source of the boxes used to filter the selected zone's features; no filtering happens until
     * this flow has emitted at least once.
     */
    val preferenceStore: MutableSharedFlow<GeoBox2> = createSharedFlow()

    private val _loadingState = MutableStateFlow<Result<Boolean>?>(null)
    /**
     * Assigned only in loadDriverSettings, so reading it before loading finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driverSettings: DriverSettingsRepository.DriverSettings
    private val driverSettingsLoader: DriverSettingsRepository by inject()
    private val indicatorStore: PreferencesDataStore by inject()

    // The own-location marker of the subzones map (ListenToLocationSuspend): the stored device
    // locations, drawn once markerReady holds true, sized and coloured from the my-location
    // indicator settings.
    val locationInfoDao: LocationInfoDao
        get() = mapRepository
    val markerReady = MutableStateFlow(true)
    val permissions: PermissionManager
        get() = settingsRepository
    val myLocationMarker = MutableStateFlow<MyLocationMarkerInfo?>(null)
    val driverSettingsRepository: DriverSettingsRepository
        get() = driverSettingsLoader
    // Read with the keys of MyLocationIndicatorSettingsViewModel; -1 means no colour is stored.
    val preferences: MyLocationPreferences
        get() = MyLocationPreferences(
            useCustomIndicator = indicatorStore.getBoolean(context.getString(2131886890)),
            indicatorSize = indicatorStore.getString(context.getString(2131886893)) ?: context.getString(2131886540),
            indicatorColor = indicatorStore.findPrimitive(context.getString(2131886883))?.longValue ?: -1L,
        )

    /**
     * With replay 0, the settings that are emitted once after loading reach only the collectors
     * already subscribed at that moment.
     */
    private val subZoneEvents = MutableSharedFlow<DriverSettingsRepository.DriverSettings>(replay = 0)
    val subZonesState = MutableStateFlow<Result<List<SubZoneAddressFeatureSet>>>(
        Result.Loading
    )
    val mapDataState = MutableStateFlow<Result<SubZonesLayerState>>(
        Result.Loading
    )
    /**
     * The selected zone, null until selectZone runs; while it is null, mapDataState stays in
     * loading.
     */
    val filterState = MutableStateFlow<SubZoneAddressFeatureSet?>(null)
    /**
     * Southwest and northeast corners of a fallback map area.
     */
    val defaultBounds = LatLngBounds(
        LatLng(25.707686, -128.322688),
        LatLng(48.136094, -63.105135)
    )

    /**
     * The four loaders run as separate coroutines started by launchIo, so the order in which they
     * finish is not fixed.
     */
    init {
        launchIo { loadSubZones() }
        launchIo { loadSubZonesFilter() }
        launchIo(ListenToLocationSuspend(this))
        launchIo { loadDriverSettings() }
    }

    private suspend fun loadSubZones() {
        zoneRepository.getSubZones()
            .collect(SubZonesMapper(SubZonesCollector(this)))
    }

    private suspend fun loadSubZonesFilter() {
        // combine waits until both filterState and preferenceStore have a value, then reruns
        // FilterSubZonesFunction whenever either of them changes.
        combine(
            SubZonesFlow(filterState),
            preferenceStore,
            FilterSubZonesFunction()
        ).collect(SubZonesResultCollector(this))
    }

    private suspend fun loadDriverSettings() {
        // The settings are stored before they are emitted, so collectors of subZoneEvents can also
        // read driverSettings.
        driverSettings = driverSettingsLoader.loadSettings()
        Logger.debug("Driver settings loaded -> $driverSettings")
        subZoneEvents.emit(driverSettings)
    }

    /** Shows [zone]'s summary and moves the map onto its features. */
    fun selectZone(zone: SubZoneAddressFeatureSet, cameraUpdates: MutableSharedFlow<CameraUpdateEvents>) {
        // Setting the zone reruns the filter with the latest box and updates mapDataState.
        filterState.value = zone
        // The camera target covers every vertex of every feature, and a zone with no coordinates
        // leaves the camera where it is.
        val points = zone.features.flatMap { it.coordinates }
        if (points.isNotEmpty()) {
            // tryEmit never suspends, so an event the shared flow cannot accept right away is
            // dropped and false is returned.
            cameraUpdates.tryEmit(
                fromBounds(GCGeoBox(points), GCCameraUpdatePaddingPercent(0.05, 0.10, 0.05, 0.10), CameraAnimationTiming.SLOW)
            )
        }
    }
}
