/*
 * Connects the MyDrive view model and manager to a Google map through composable effects. Nothing
 * is installed until a map handle exists. Then a MapScreen controller is built from the handle and
 * the view model's map handler, and passed to the stop, priority-zone, camera, subzone and
 * annotation effects. Each effect observes one stream and pushes its values into the controller's
 * repositories, trackers, camera controller or marker provider. Two of the effects read the live
 * camera zoom to decide whether the location tracker is shown.
 */
package app.mydrive.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.api2.findActivity
import app.managers.MyDriveManager
import app.managers.MyDriveManager.MyDriveUiState
import app.map.marker.PriorityZoneMarkerInfo
import app.map.state.GeoLatLng
import app.map.state.toGeoBox
import app.map.state.toGoogleLatLng
import app.maps.MapScreen
import app.maps.bindHandlerEffects
import app.maps.rememberMapController
import app.maps.stopsEffects
import app.maps.subZonesEffects
import app.mydrive.MyDriveViewModel
import app.ui.compose2.observeEffect
import app.ui.compose2.observeLiveDataEffect
import com.google.android.gms.maps.GoogleMap
import app.logging.Logger2 as Logger
import org.koin.compose.koinInject
import ui.maps.annotations.observeAnnotationFlow
import unnamed.ShiftSnoozeHandler

@Composable
fun MyDriveMapPresenter(viewModel: MyDriveViewModel, mapHandle: GoogleMap?) {
  val handler = viewModel.mapHandler
  val myDriveManager = koinInject<MyDriveManager>()
  // With a null map, no effect is registered during this composition.
  if (mapHandle != null) {
    val mapScreen = rememberMapController(mapHandle, handler)
    stopsEffects(handler, mapScreen)
    MyDriveStopsEffects(viewModel, mapScreen, myDriveManager, mapHandle)
    EditPriorityZonesEffects(viewModel, mapScreen)
    CameraEffects(viewModel, mapScreen)
    subZonesEffects(handler, mapScreen)
    viewModel.mapHandler.annotationFlow.observeEffect { stops ->
      mapScreen.mapSettings.value.setMarkers(stops)
    }
    observeAnnotationFlow(mapScreen, viewModel.annotationManager.value.editState, viewModel)
    handler.bindHandlerEffects(LocalContext.current.findActivity())
  }
}

@Composable
fun MyDriveStopsEffects(
  viewModel: MyDriveViewModel,
  mapScreen: MapScreen,
  myDriveManager: MyDriveManager,
  mapHandle: GoogleMap,
) {
  // A non-null edit puts the original stop and its door route on the map, and removes the updated
  // stop and its route. A null value leaves the map unchanged.
  viewModel.editStopInfo.observeEffect { stopInfo ->
    if (stopInfo != null) {
      mapScreen.cameraController.clear()
      with(mapScreen.stopsRepository) {
        addItem(stopInfo.original.item)
        stopInfo.original.door?.let(::addRoute)
        stopInfo.updated?.let {
          removeItem(it.item)
          it.door?.let(::removeRoute)
        }
      }
    }
  }

  viewModel.mapHandler.state.observeEffect {
    val uiState = myDriveManager.currentState
    val zoom = mapHandle.cameraPosition.zoom
    // The tracker shows only above zoom 17. At exactly 17.0 it is hidden; at 17.5 with the footer
    // shown it is visible.
    mapScreen.locationTracker.setVisible(uiState.showFooter && zoom > 17.0f)
  }

  viewModel.shiftSnoozeEvents.observeLiveDataEffect(ShiftSnoozeHandler(mapScreen))

  viewModel.myLocationMarker.observeEffect { marker ->
    if (marker != null) {
      with(mapScreen.lessonRepository.value) {
        onMarkerAction(marker)
      }
    }
  }

  viewModel.terminalMarker.observeEffect { marker ->
    if (marker != null) {
      mapScreen.cameraController.addTerminalMarker(marker)
    }
  }

  myDriveManager.state.observeEffect { state ->
    val zoom = mapHandle.cameraPosition.zoom
    val showFooter = state.showFooter

    with(mapScreen.locationTracker) {
      setVisible(showFooter)
      setClickable(showFooter)
    }

    with(mapScreen.mapDataGate.value) {
      setVisible(showFooter)
    }

    mapScreen.markerProvider.addItem(state.showDetails)
    // This replaces the plain footer visibility set above. At zoom 16 with the footer shown, the
    // tracker stays clickable but hidden.
    mapScreen.locationTracker.setVisible(showFooter && zoom > 17.0f)

    if (!state.showHeader) {
      mapScreen.cameraController.setItems(emptyList())
    }

    val showSummary = state is MyDriveUiState.SummaryState

    // prepareSummary runs before the stops may be cleared, and finishSummary runs after.
    if (showSummary) {
      mapScreen.cameraController.prepareSummary()
    }

    val isEditState = state is MyDriveUiState.EditStopState

    // Stops are kept only in the edit-stop and list states. Every other state empties the
    // repository.
    if (!isEditState && state !is MyDriveUiState.ListState) {
      mapScreen.stopsRepository.clear()
    }

    if (showSummary) mapScreen.cameraController.finishSummary()

    if (state is MyDriveUiState.DefaultState) {
      // In the default state, the currently visible map bounds are sent to the view model's bounds
      // channel.
      viewModel.boundsChannel.c(mapHandle.projection.visibleRegion.latLngBounds.toGeoBox())
    }
  }
}

@Composable
fun CameraEffects(
  viewModel: MyDriveViewModel,
  mapScreen: MapScreen,
) {
  viewModel.navigation.observeLiveDataEffect(MapScreen::handleRoute.invoke(mapScreen, viewModel))
}

@Composable
fun EditPriorityZonesEffects(viewModel: MyDriveViewModel, mapScreen: MapScreen) {
  viewModel.priorityZones.observeEffect {
    mapScreen.markerProvider.setMarkers(it.map(PriorityZoneMarkerInfo::latLng))
  }

  viewModel.zones.observeEffect { zones ->
    mapScreen.markerProvider.setPolygons(
      zones.paths.flatMap { polygon -> polygon.map { ring -> ring.map(GeoLatLng::toGoogleLatLng) } }
    )
  }

  viewModel.points.observeEffect { result ->
    Logger.i("points size: " + result?.size)
    // Null refreshes the provider, and a single point is added as a marker. A longer list removes
    // only its last point. An empty list reaches the last branch and changes nothing, because
    // lastOrNull is null.
    if (result == null) {
      mapScreen.markerProvider.refresh()
    } else if (result.size == 1) {
      mapScreen.markerProvider.addMarker(result.first().toGoogleLatLng())
    } else {
      result.lastOrNull()?.let { mapScreen.markerProvider.removeMarker(it.toGoogleLatLng()) }
    }
  }
}
