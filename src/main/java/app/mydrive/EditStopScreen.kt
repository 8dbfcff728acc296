/*
 * Builds the edit-stop menu. EditStopMenu reads view-model and manager state, reduces it to plain
 * flags, and defines one lambda per menu action. EditStopContent passes those values, unchanged,
 * to EditStopBody inside AppTheme. The actions write to holders shared on the view model
 * (editedStopHolder, editStopState, errorState, progressState), call the manager's editor and move
 * the map camera.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talsatro.base.api.models.Stop
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.managers.MyDriveManager
import app.map.legend.EditStopMapLegend
import app.map.marker.MarkerType
import app.map.state.EditStopInfo
import app.map.state.GeoLatLng
import app.maps2.CameraAnimationTiming
import app.alrilio.repo.MarkStopNextCoroutine
import app.stops.MarkerFactory
import app.ui.compose2.AppTheme
import app.ui.compose2.createDialogState
import com.talsatro.android.R
import com.talsatro.ui.BaseViewModel

@Composable
fun EditStopMenu(vm: MyDriveViewModel, manager: MyDriveManager) {
    val theme = vm.editStopState.observeAsState()
    val stopStatusListener = manager.stopStatus.value
    val uiState = manager.uiStateFlow.collectAsState()
    val myDriveUiState = uiState.value
    // The options are shown only while the manager is in the EditStop state; every other UI state
    // gives false.
    val isShowingStopEditMenu = when (myDriveUiState) {
        is MyDriveManager.MyDriveUiState.EditStop -> myDriveUiState.showEditStopOptions
        else -> false
    }

    val editStopMenuPressed: () -> Unit = { vm.messageBus.track("edit_stop_menu_pressed") }
    // Does nothing while the view model is busy or when there is no current stop.
    val markAsNextStopPressed = {
        if (!vm.isBusy) {
            vm.messageBus.track("stop_marked_as_next")
            vm.currentStopState.value?.let { stop ->
                val stopStores = vm.stopSelectionManager
                // Prefers the selection-list item whose stopId matches the current stop, and falls
                // back to the stop itself.
                val nextStop = stopStores.getStopItems().firstOrNull { it.stopId == stop.id }
                stopStores.selectItem(nextStop ?: stop)
                vm.routeManager.routeService?.let {
                    // Marking runs through the route service's launcher; it is skipped when there
                    // is no route service.
                    it.config.applicationLaunchOnIO { MarkStopNextCoroutine(it, stop)() }
                }

                // The warning is posted even when the route service was missing and nothing was
                // launched.
                vm.errorState.value = BaseViewModel.UserFeedback(vm.getStringRes(R.string.next_stop_change_warning))
            }
        }
    }
    // The stop status is refreshed even when there is no current stop to reopen.
    val reopenPressed: () -> Unit = {
        vm.currentStopState.value?.let { vm.applyAction(it, MyDriveViewModel.StopAction.MarkAsReopened) }
        vm.myDriveManager.updateStopStatus()
    }
    // Acts only when editing is allowed and an edit is in progress.
    val setStopToCurrentLocationPressed = {
        if (vm.isEditable) {
            vm.editedStopHolder.value?.let {
                vm.messageBus.track("stop_updated_to_current_location")
                val loc = vm.currentLocation()
                vm.myDriveManager.editor.setStopLocation(GeoLatLng(loc.latitude, loc.longitude))
                // Builds on an earlier edit if there is one, so successive edits add up rather
                // than restarting from the original.
                val updatedStop = it.updated ?: it.original.copy()
                // Besides the new coordinates, the location type is forced to DELIVERY.
                val updatedLocation = updatedStop.location.copy(
                    type = MarkerType.DELIVERY,
                    lat = vm.currentLocation().latitude,
                    lon = vm.currentLocation().longitude
                )
                // The original is carried over unchanged and only the updated copy is replaced.
                vm.editedStopHolder.value = EditStopInfo(original = it.original, updated = updatedStop.copy(location = updatedLocation))

                val loc1 = vm.currentLocation()
                vm.myDriveManager.editor.setStopLocation(GeoLatLng(loc1.latitude, loc1.longitude))

                val l = vm.currentLocation()
                // The camera moves with the slow animation timing.
                vm.moveCameraTo(GeoLatLng(l.latitude, l.longitude), CameraAnimationTiming.SLOW)
            }
        }
    }
    val editedMarkAsDeliveredPressed: () -> Unit = {
        vm.currentStopState.value?.let { vm.applyAction(it, MyDriveViewModel.StopAction.SwitchToDelivered) }
    }
    val addDeliverySpot = {
        if (vm.isEditable) {
            vm.messageBus.track("stop_add_delivery_stop")

            val loc1 = vm.currentLocation()
            val geoLatLng = GeoLatLng(loc1.latitude, loc1.longitude)
            // The editor receives the spot even when editedStopHolder is empty, in which case the
            // stop itself is left unchanged.
            vm.myDriveManager.editor.setDeliverySpot(geoLatLng)
            vm.editedStopHolder.value?.let { ob ->
                val updatedStop = ob.updated ?: ob.original.copy()
                // The door marker is a DEPOT-type marker at the device location; with no current
                // stop it is null, so the door is cleared.
                val pickupMarker = vm.currentStopState.value?.let {
                    MarkerFactory.createMarker(
                        it,
                        MarkerType.DEPOT,
                        true,
                        loc1.latitude, loc1.longitude
                    )
                }

                val copy = updatedStop.copy(door = pickupMarker)
                // Re-reads the holder so the original stays the one stored there.
                vm.editedStopHolder.value = vm.editedStopHolder.value?.let { editStopInfo ->
                    EditStopInfo(original = editStopInfo.original, updated = copy)
                }
            }

            // Hides the header; the state stays null if it was null.
            vm.editStopState.value = vm.editStopState.value?.copy(showHeader = false)

            // Uses the default camera timing, unlike the slow move above.
            vm.moveCameraTo(geoLatLng)
        }
    }
    // Opens a dialog listing the four marker types by placing it in progressState.
    val showEditStopMapLegend = {
        val legend = listOf(MarkerType.PICKUP, MarkerType.DELIVERY, MarkerType.BREAK, MarkerType.DEPOT)
        vm.progressState.value = createDialogState { EditStopMapLegend(legend, vm) }
    }

    // With no edit-stop state, the header defaults to hidden.
    return EditStopContent(
        editStopMenuPressed,
        markAsNextStopPressed,
        reopenPressed,
        setStopToCurrentLocationPressed,
        editedMarkAsDeliveredPressed,
        addDeliverySpot,
        theme.value?.showHeader ?: false,
        isShowingStopEditMenu,
        stopStatusListener,
        showEditStopMapLegend,
        vm.store
    )
}

@Composable
fun EditStopContent(
    onEditStopMenuPressed: () -> Unit,
    onMarkAsNextStopPressed: () -> Unit,
    onReopenPressed: () -> Unit,
    onSetStopLocationToCurrentLocationPressed: () -> Unit,
    onEditedMarkAsDeliveredPressed: () -> Unit,
    onAddDeliverySpot: () -> Unit,
    showHeader: Boolean,
    showEditStopOptions: Boolean,
    stopStatusListener: StopFlags,
    showEditStopMapLegend: () -> Unit,
    store: MutableState<Stop?>
) {

    // Legend visibility is remembered across recompositions, starts hidden, and is owned by
    // EditStopBody, which receives it.
    val isShowingEditStopLegend = remember { mutableStateOf(false) }

    AppTheme(false) {

        EditStopBody(
            showEditStopOptions,
            showHeader,
            onAddDeliverySpot,
            showEditStopMapLegend,
            onEditStopMenuPressed,
            isShowingEditStopLegend,
            stopStatusListener,
            onSetStopLocationToCurrentLocationPressed,
            store,
            onMarkAsNextStopPressed,
            onEditedMarkAsDeliveredPressed,
            onReopenPressed,
        )
    }
}
