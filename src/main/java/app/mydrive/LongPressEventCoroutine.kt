/*
 * Handles a long press on the map at one position. invoke moves to the view model's IO dispatcher
 * and runs the handler. In navigation mode the handler only reports an error. While a stop is
 * being edited, it adds the point to the editor and then rebuilds the edit marker on the main
 * thread. In any other state except the list state, it looks up an address for the point and adds
 * an item, asking first through a dialog if the customer has annotations enabled.
 */
package app.mydrive

import app.api2.CoroutineExt
import androidx.compose.material.BottomSheetValue
import app.map.display.StopDisplayFactory
import app.map.marker.MarkerType
import app.map.state.EditStopInfo
import app.map.state.GeoLatLng
import app.map.state.MapConversionsKt
import app.ui.compose2.DialogComposablesKt
import com.talsatro.ui.BaseViewModel
import com.talsatro.base.api.models.ReverseGeoAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LongPressEventCoroutine(
    private val viewModel: MyDriveViewModel,
    private val position: GeoLatLng
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ioDispatcher = viewModel.getCoroutineConfig().ioDispatcher
        withContext(ioDispatcher) {
            LongPressHandleCoroutine(viewModel, position).run()
        }
    }

    private class LongPressHandleCoroutine(
        private val viewModel: MyDriveViewModel,
        private val position: GeoLatLng
    ) {
        suspend fun run() {
            // Once the view model is detached, the press is dropped without any feedback.
            if (!viewModel.isAttached()) return
            val manager = viewModel.getDriveManager()
            if (manager.isNavigationMode()) {
                // Every long press is refused in navigation mode, and the user is shown error
                // feedback instead.
                viewModel.getErrorState().value =
                    BaseViewModel.UserFeedback(
                        viewModel.getStringRes(R.string.longpress_not_allowed_in_navigation_mode),
                        true
                    )
                return
            }
            // A long press in the list state does nothing.
            when (manager.getUiState()) {
                is MyDriveUiState.EditStopState -> {
                    viewModel.getEditor().addStop(position)
                    viewModel.getMessageBus().log("edit_stop_saved_coordinates")
                    // The editor already holds the new position here, so the marker rebuild and
                    // the sheet update that follow on the main thread can read it.
                    CoroutineExt.runOnMain { LongPressSaveStopCoroutine(viewModel).run() }
                }

                is MyDriveUiState.ListState -> {}
                else -> {
                    // A loading message stays up while the address lookup blocks this IO thread,
                    // and it is cleared on the main thread afterwards.
                    CoroutineExt.runOnMain { viewModel.getMessageLiveData().setValue(Pair(true, viewModel.getStringRes(R.string.loading_location))) }
                    val address = MapConversionsKt.toGeoBox(position, viewModel.getContext())
                    CoroutineExt.runOnMain { viewModel.getMessageLiveData().setValue(Pair(false, null)) }
                    // A null customer counts as annotations disabled, so the item is added at once
                    // without a dialog.
                    if (viewModel.getCustomer()?.isAnnotationsEnabled() == true) {
                        val dialogState = DialogComposablesKt.createDialogState {
                            title(R.string.create_item)
                            text(R.string.select_short_description_for_this_item)
                            custom {
                                AddItemDialogContent(position, address)
                            }
                            // With the dialog, the item is added only when Save is pressed, and
                            // that work is launched on IO; Cancel drops the press.
                            addDefaultPositiveAction(R.string.save_button, Unit) { _, _, _ ->
                                viewModel.launchIo { LongPressAddItemCoroutine(viewModel, position, address).run() }
                            }
                            addDefaultNegativeAction(R.string.cancel, Unit)
                        }
                        viewModel.getDialogState().value = dialogState
                    } else {
                        viewModel.launchIo { LongPressAddItemCoroutine(viewModel, position, address).run() }
                    }
                }
            }
        }
    }

    private class LongPressSaveStopCoroutine(
        private val viewModel: MyDriveViewModel
    ) {
        suspend fun run() {
            // Stops without changes if the editor has no selection or no stop display is held.
            val selection = viewModel.getEditor().selected ?: return
            val stopDisplay = viewModel.getStopDisplayHolder().value ?: return
            val originalLoc = stopDisplay.original
            // The backup is the original location with its marker's green flag turned off.
            val originalBackup = originalLoc.copy(
                marker = originalLoc.marker.copy(green = false)
            )

            val marker = StopDisplayFactory.create(
                stop = selection,
                context = viewModel.getContext(),
                defaultTypeId = MarkerType.EDIT_LOCATION,
                state = viewModel.getState(),
                offsetPixels = viewModel.getOffsetPixels(),
                forceLegacy = viewModel.getForceLegacy()
            )
            val updated = stopDisplay.updated
            // Keeps any earlier update and swaps in only its marker; otherwise the update is built
            // from the original with the new marker and a cleared tag.
            val result = if (updated != null) {
                updated.copy(marker = marker)
            } else {
                originalLoc.copy(marker = marker, tag = null)
            }
            // The new display pair is stored before the sheet collapses and the edit is reported
            // as complete.
            viewModel.getStopDisplayHolder().value = EditStopInfo(originalBackup, result)
            viewModel.getSheetState().collapse(BottomSheetValue.Collapsed)
            viewModel.onEditCompleted()
        }
    }

    private class LongPressAddItemCoroutine(
        private val viewModel: MyDriveViewModel,
        private val position: GeoLatLng,
        private val address: ReverseGeoAddress
    ) {
        suspend fun run() {
            viewModel.addItemFromLongPress(position, address)
        }
    }
}
