/*
 * Publishes delivery-stop markers for the map, rebuilt on each loadItems pass. updateSelection
 * stores the selected stop and route ids, then requests a reload, so the highlight follows the
 * latest selection. A pass snapshots the items, loads the driver settings only when
 * animatedNextStop is set and filters the stops through stopFilter. It then turns each remaining
 * stop into a StopLocation using the same context, camera state and UI mode for every marker, and
 * emits the grouped result to itemsState. The dependencies are resolved lazily from Koin on first
 * use.
 */
package app.maps.layer

import android.content.Context
import app.api2.collectFlow
import app.manager.DarkModeManager
import app.manager.DriverSettingsRepository
import app.manager.StopFilterManager
import app.map.marker.StopLocation
import app.maps2.MapSettingsRepo
import app.maps2.StopMarkers
import app.route.menu.StopFilterHandler
import com.talsatro.base.api.models.Stop
import com.talsatro.ui.BaseViewModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get

/**
 * [MapLayerInterface] implementation for delivery stops.
 *
 * Filters the current stops, builds a marker item for each one and
 * groups the items by location before publishing them.
 */
class StopMapLayer(
    viewModel: BaseViewModel,
    internal val stopFilter: StopFilterHandler,
    internal val animatedNextStop: Boolean,
) : MapLayerInterface<Stop, StopLocation>(viewModel) {

    // Source of the current UI mode.
    private val settingsLazy: Lazy<DarkModeManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Inside the lambda, this is the layer itself, so the manager comes from its Koin
            // scope when the layer is a scope component and from get otherwise. SYNCHRONIZED means
            // concurrent first reads resolve it only once.
            if (this is KoinScopeComponent) scope.get<DarkModeManager>() else get<DarkModeManager>()
        }

    // Driver-settings source, only read when animatedNextStop is set.
    internal val mapStateLazy: Lazy<DriverSettingsRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this is KoinScopeComponent) scope.get<DriverSettingsRepository>() else get<DriverSettingsRepository>()
        }

    /**
     * Camera state is read from this on every pass.
     */
    private val serviceLazy: Lazy<MapSettingsRepo> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this is KoinScopeComponent) scope.get<MapSettingsRepo>() else get<MapSettingsRepo>()
        }

    internal val repositoryLazy: Lazy<StopFilterManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this is KoinScopeComponent) scope.get<StopFilterManager>() else get<StopFilterManager>()
        }

    /**
     * The context is needed to build marker visuals.
     */
    private val contextLazy: Lazy<Context> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this is KoinScopeComponent) scope.get<Context>() else get<Context>()
        }

    // =========================================================================================
    // Selection highlight.
    // =========================================================================================
    private var selectedRouteId: Long = -1L
    /**
     * Both ids hold -1 until updateSelection is first called.
     */
    private var selectedStopId: Long = -1L

    /**
     * Updates the current stop/route selection and triggers a
     * reload of layer items so the selected-marker highlight
     * renders correctly.
     */
    fun updateSelection(stopId: Long, routeId: Long) {
        // The ids are written before the reload is requested, so that reload reads the new
        // selection.
        selectedStopId = stopId
        selectedRouteId = routeId
        helper.subscribe { loadItems() }
    }

    // loadItems — assemble MapItems from current field state.
    override suspend fun loadItems() {
        collectFlow(updatingState)

        // A hidden layer emits an empty list, so markers published earlier are cleared rather than
        // left showing.
        if (!visible) {
            itemsState.emit(emptyList())
            return
        }

        // The filter and the marker loop work on this copy, not on the live items.
        val currentItems = items.toImmutableList()

        val settings: DriverSettingsRepository.DriverSettings =
            if (animatedNextStop) {
                mapStateLazy.value.loadSettings()
            } else {
                // When animatedNextStop is false, default settings are used and the settings
                // repository is never resolved.
                DriverSettingsRepository.DriverSettings()
            }

        timber.log.Timber.v(
            "Stop Settings=animateNextStop:${settings.animateNextStop}" +
                ", manualMode:${settings.manualMode}" +
                ", useAnimatedNextStop: ${settings.animateNextStopAuto}" +
                ", isDeliverAndGo:${settings.deliverAndGoAuto}" +
                ", sidColors:${settings.sidMarkerColors}"
        )

        // The selection is read once so the filtering and every marker in this pass use the same
        // ids, even if updateSelection runs meanwhile.
        val stopId = selectedStopId
        val routeId = selectedRouteId

        // The filter uses the ids read once above, and hideDeliveredStops comes from whichever
        // settings were chosen.
        val filteredStops =
            stopFilter.filterStops(
                stops = currentItems,
                regracePois = setOf(stopId),
                getOn = settings.hideDeliveredStops,
            )

        timber.log.Timber.v("Stops size: ${items.size}")
        timber.log.Timber.v("Filtered stops size: ${filteredStops.size}")
        timber.log.Timber.v("Stops size Hidden total: ${stopFilter.resultCount.value}")

        // These are read once per pass, so every marker is built from the same values.
        val ctx = contextLazy.value
        val cameraState = serviceLazy.value.cameraState()
        val darkMode = settingsLazy.value.uiMode.value

        // Each filtered stop yields exactly one StopLocation, with the selected stop as
        // activeStopId and the selected route as nextStopId.
        val mapItems =
            filteredStops.map { stop ->
                StopMarkers.toStopLocation(
                    stop = stop,
                    context = ctx,
                    activeStopId = stopId,
                    nextStopId = routeId,
                    driverSettings = settings,
                    mapSettings = cameraState,
                    uiMode = darkMode,
                )
            }

        // Items at the same location are grouped here, so fewer entries can be emitted than
        // filteredStops holds.
        val clusterFinal = StopMarkers.groupByLocation(mapItems)

        itemsState.emit(clusterFinal)
    }
}
