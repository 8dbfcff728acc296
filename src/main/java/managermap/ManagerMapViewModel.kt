package managermap

import app.admin.Refreshable
import app.admin.RouteActions
import app.announcements.ApiResult
import app.api2.collectFlow
import app.api2.createBufferedChannel
import app.bottomsheet.BottomSheetValue
import app.maps.layer.DriverMapLayer
import app.maps.layer.ResetLayerAction
import app.maps.layer.StopMapLayer
import app.maps.layer.StopMapLayerSetup
import app.maps.layer.UpdateListCoroutine
import app.maps2.CameraAnimationTiming
import app.maps2.MapSettingsRepo
import app.maps2.ModeCallback
import app.maps2.RouteStateManager
import app.maps2.fromBounds
import app.map.state.MapDisplayState
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.route.menu.StopSortProperty
import app.ui.stops.StopSelectionHandlerImpl
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import app.ui2.AppHelpers
import com.talsatro.ui.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.get

/**
 *  ViewModel that handles the Manager Map Portal
 */
class ManagerMapViewModel : BaseViewModel(), Refreshable, RouteActions {

  /**
   * A replay of 1 lets a collector that subscribes late still receive the last requested sheet
   * value.
   */
  val sheetStateFlow = MutableSharedFlow<BottomSheetValue>(replay = 1)

  val liveData = AppHelpers.newStateHolder(false)

  val managerStore = get<RouteStateManager>()

  // filter dialog for stops
  val logger = StopFilterHandler("ManagerMap")

  // bottom bar sort filter
  val driveFilter = StopSortMenuHandler(
    setOf(
      StopSortProperty.SORT_NEW,
      StopSortProperty.SORT_RECIPIENT,
      StopSortProperty.SORT_NOTES,
      StopSortProperty.SORT_INSTR,
      StopSortProperty.SORT_PREM_SVC
    ),
    "MyDrive",
    true
  )

  val mapLoader = SearchableHandlerImpl(SearchPhase.ClosedPhase(), viewModelScope)
  val routeMarkers = StopSelectionHandlerImpl(this, logger, driveFilter, mapLoader, false)

  val stopList = StopMapLayer(this, logger, false)
  val loadingState = DriverMapLayer(this)

  val channel = createBufferedChannel<ModeCallback>()

  val mapController = ManagerMapController(this, managerStore, stopList, routeMarkers)

  private val settings: MapSettingsRepo by lazy { get() }

  private var mapPadding: Float = 0f

  init {
    launchIo {
      launchIo {
        managerStore.focusEvents.collect {
          // We've selected a driver
          if (it is ApiResult) {
            // An empty stop list leaves the previous layer contents and markers unchanged.
            if (it.data.stops.isNotEmpty()) {
              loadingStatus.postValue(false to null)
              stopList.helper.launch(UpdateListCoroutine(stopList, it.data.stops, null))
              stopList.updateSelection(managerStore.focusedRouteId, -1L)
              routeMarkers.stops = it.data.stops
              routeMarkers.refreshStops()
            }
          }
        }
      }
    }
    launchIo {
      managerStore.driversFlow.collect {
        handleMode(it)
      }
    }
    stopList.helper.launch(StopMapLayerSetup(stopList, null))
  }

  private suspend fun handleMode(mode: ModeCallback) {

    // Every mode change collapses the sheet before the route or driver handling runs.
    sheetStateFlow.emit(BottomSheetValue.Collapsed)
    if (mode == ModeCallback.ROUTE) {
      managerStore.removeFocus()
      routeMarkers.exitSelectionMode()
      // cancel running layer jobs and clear the stops before resetting the layer
      stopList.run {
        helper.jobs.forEach { it.cancel(null) }
        helper.jobs.clear()
        items = emptyList()
        helper.launch(ResetLayerAction(this, null))
      }
      loadingState.updateVisible(true)
      moveMapToDriverMode()
      loadingStatus.postValue(false to null)
      // The early return keeps the driver layer visible and skips the move to stops below.
      return
    } else {
      loadingStatus.postValue(true to "Loading Route")
      stopList.run {
        // The loading state set just above stays in place until this call returns and it is
        // cleared below.
        updatingState.collectFlow()
      }
    }
    loadingStatus.postValue(false to null)
    loadingState.updateVisible(false)

    moveMapToStops()
  }

  private suspend fun moveMapToDriverMode() {
    mapController.events.emit(
      loadingState.computeBounds().fromBounds(
        timing = CameraAnimationTiming.SLOW
      )
    )
  }

  private suspend fun moveMapToStops() {
    mapController.events.emit(

      stopList.computeBounds().fromBounds(
        timing = CameraAnimationTiming.SLOW
      )
    )
  }

  fun setMapPadding(bottomSheetHeight: Float) {
    this.mapPadding = bottomSheetHeight

    val s = settings.cameraState()
    // The whole state is replaced, so only panEnabled is carried over from the current value. On
    // tablets the bottom padding is always 0; on phones it equals the sheet height.
    mapController.state.value = MapDisplayState(
      paddingBottom = if (getAppConfig().isTablet()) 0f else mapPadding,
      maxZoom = s.maxZoom,
      cameraMode = s.cameraMode,
      mode = s.mode,
      panEnabled = mapController.state.value.panEnabled
    )
  }

  override fun onSelect() {
    driveFilter.showSortMenu()
  }

  override fun onDelete() {
    logger.openMenu()
  }

  override fun refresh() {
    // In ROUTE mode, refresh leaves the selected route and pops back instead of reloading drivers.
    when (managerStore.driversFlow.value) {
      ModeCallback.ROUTE -> {
        // pop back to selector
        routeMarkers.exitSelectionMode()
        pop()
      }
      else -> {
        managerStore.refresh()
      }
    }
  }
}
