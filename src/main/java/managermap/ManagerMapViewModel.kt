/*
 * Drives a manager map that switches between an overview of drivers and the stops of one focused
 * route. In the init block, one collector feeds each non-empty stop page from the route-state
 * manager into the stop layer and the stop selection handler. A second collector handles each mode
 * change: it collapses the sheet, either clears the stop layer or loads it, and emits a camera
 * move to the map controller's events. The sheet height and the saved camera settings are combined
 * into the controller's display state.
 */
package managermap

import app.admin.Refreshable
import app.admin.RouteActions
import app.announcements.PaginatedSuccess
import app.api2.collectFlow
import app.api2.createBufferedChannel
import androidx.compose.material.BottomSheetValue
import app.maps.layer.DriverMapLayer
import app.maps.layer.ResetLayerAction
import app.maps.layer.StopMapLayer
import app.maps.layer.DriverMapBoundsCollector
import app.maps.layer.StopBoundsMapper
import app.maps.layer.setupStopCoroutine
import app.maps.layer.updateList
import app.maps2.CameraAnimationTiming
import app.maps2.MapSettingsRepo
import app.maps2.ModeCallback
import app.maps2.RefreshRoutesAction
import app.maps2.RouteStateManager
import app.maps2.UpdateModeAction
import app.maps2.fromBounds
import app.map.state.MapDisplayState
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.route.menu.StopSortProperty
import app.ui.stops.StopSelectionHandlerImpl
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import app.ui2.newStateHolder
import com.talsatro.ui.BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.get

/**
 *  ViewModel that handles the Manager Map Portal
 */
class ManagerMapViewModel : BaseViewModel(), Refreshable, RouteActions {

  /**
   * With replay = 1, a collector that starts later, such as ManagerSheetEffect, still gets the
   * last requested sheet state.
   */
  val sheetStateFlow = MutableSharedFlow<BottomSheetValue>(replay = 1)

  val liveData = newStateHolder(false)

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
        managerStore.alriLioEvents.collect {
          // We've selected a driver
          if (it is PaginatedSuccess) {
            // Pages with no stops are skipped, so the layer and markers keep whatever stops they
            // already showed.
            if (it.data.stops.isNotEmpty()) {
              messageLiveData.postValue(false to null)
              stopList.helper.subscribe { stopList.updateList(it.data.stops) }
              stopList.updateSelection(managerStore.focusedRouteId, -1L)
              routeMarkers.stops = it.data.stops
              routeMarkers.postStops()
            }
          }
        }
      }
    }
    // Every mode change goes through handleMode, including the DRIVERS switch that refresh
    // triggers in ROUTE mode.
    launchIo {
      managerStore.mode.collect {
        handleMode(it)
      }
    }
    stopList.helper.subscribe { stopList.setupStopCoroutine() }
  }

  private suspend fun handleMode(mode: ModeCallback) {

    // Each mode change collapses the sheet first, whichever branch runs next.
    sheetStateFlow.emit(BottomSheetValue.Collapsed)
    if (mode == ModeCallback.DRIVERS) {
      managerStore.removeFocus()
      routeMarkers.exitSelectionMode()
      // cancel running layer jobs and clear the stops before resetting the layer
      stopList.run {
        // Cancels over a copy of the jobs, then clears the collection, so no earlier layer job is
        // left to update items after the reset.
        helper.jobs.toList().forEach { it.cancel() }
        helper.jobs.clear()
        items = emptyList()
        ResetLayerAction(this)()
      }
      loadingState.updateVisible(true)
      moveMapToDriverMode()
      messageLiveData.postValue(false to null)
      // Returning here keeps DRIVERS mode from hiding the driver layer and framing stops, which
      // the lines below do for every other mode.
      return
    } else {
      messageLiveData.postValue(true to "Loading Route")
      stopList.run {
        collectFlow(updatingState)
      }
    }
    // The "Loading Route" message posted above is cleared only after collectFlow returns.
    messageLiveData.postValue(false to null)
    loadingState.updateVisible(false)

    moveMapToStops()
  }

  /**
   * Frames the camera on the driver layer's bounds with the slow animation; the map controller
   * consumes the event from its events flow.
   */
  private suspend fun moveMapToDriverMode() {
    mapController.events.emit(
      fromBounds(loadingState.computeBounds { DriverMapBoundsCollector().collect(it) },
        speed = CameraAnimationTiming.SLOW
      )
    )
  }

  private suspend fun moveMapToStops() {
    mapController.events.emit(

      fromBounds(stopList.computeBounds { StopBoundsMapper().map(it) },
        speed = CameraAnimationTiming.SLOW
      )
    )
  }

  /**
   * Rebuilds the display state from the stored height and the current camera settings, keeping
   * panEnabled as it was; for example, a height of 300f gives a 300.dp sheet offset on a phone and
   * 0.dp on a tablet.
   */
  fun setMapPadding(bottomSheetHeight: Float) {
    this.mapPadding = bottomSheetHeight

    val s = settings.cameraState()
    mapController.selection.value = MapDisplayState(
      sheetHeight = (if (appConfig.isTablet) 0f else mapPadding).dp,
      maxZoomLevel = s.maxZoom,
      cameraMode = s.cameraMode,
      mapType = s.mode,
      panEnabled = mapController.selection.value.panEnabled
    )
  }

  override fun onSelect() {
    driveFilter.showSortMenu()
  }

  override fun onDelete() {
    logger.openMenu()
  }

  /**
   * In ROUTE mode this exits selection and switches to DRIVERS, which the mode collector then
   * handles; any other mode reloads the routes instead.
   */
  override fun refresh() {
    when (managerStore.mode.value) {
      ModeCallback.ROUTE -> {
        // pop back to selector
        routeMarkers.exitSelectionMode()
        launchIo { UpdateModeAction(managerStore, ModeCallback.DRIVERS).update() }
      }
      else -> {
        launchIo { RefreshRoutesAction(managerStore).refresh(this) }
      }
    }
  }
}
