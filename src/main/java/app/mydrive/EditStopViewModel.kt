package app.mydrive

import androidx.compose.runtime.mutableStateOf
import app.alrilio.repo.DeleteStopJob
import app.dao.MapItem
import app.managers.StopBuilder
import app.managers.StopUpdateHandler
import app.map.state.GCLatLng
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.createDialogState
import com.talsatro.android.R
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import com.talsatro.base.utils.extensions.createEventFlow
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get

/**
 * The stop editor (StopEditScreen). [item] is the stop to edit, or for a new stop the place on the
 * map where it goes. The edit works on the shared StopBuilder: saving commits it there (PATCH of an
 * existing stop, AddStopJob for an added one) and deleting runs DeleteStopJob.
 */
class EditStopViewModel(private val item: MapItem) : BaseViewModel() {

    private val editor = get<StopBuilder>()

    /** The edited stop as it stands; null until loaded. */
    val stop = MutableStateFlow<Stop?>(null)

    /** The property the driver is changing; DELETE_CONFIRMED while the delete question shows. */
    val selectedProperty = MutableStateFlow<StopProperty?>(null)

    val isLoading = MutableStateFlow<Boolean?>(null)

    val isSaving = mutableStateOf(false)

    /** The address parts the editor shows as text fields, in order. */
    val customFields = mutableStateOf(EditorFields(mutableStateOf(AddressField.entries.toList())))

    /** The first empty required address part of the last save, which the form marks. */
    val fieldState = mutableStateOf<AddressField?>(null)

    /** One event when the editor is done (saved, deleted or left). */
    val events = createEventFlow<Unit>()

    class EditorFields(val items: androidx.compose.runtime.State<List<AddressField>>)

    init {
        launchIo {
            isLoading.value = true
            when (item) {
                is Stop -> {
                    if (!item.isAddedStop) editor.loadStopById(item.id)
                    // An added stop not stored yet (or no route loaded) is edited as it was handed in.
                    if (editor.stop == null) {
                        editor.fetchedStop = if (item.isAddedStop) null else item
                        editor.stop = item.copy()
                    }
                }
                else -> editor.createStopFromAddress(
                    GCLatLng(item.googleLatLng.latitude, item.googleLatLng.longitude), ReverseGeoAddress(null)
                )
            }
            stop.value = editor.stop
            isLoading.value = false
        }
    }

    fun propertyUpdated(property: StopProperty, value: String) {
        if (property == StopProperty.DELETE_CONFIRMED) {
            confirmDelete(value.toBoolean())
            return
        }
        selectedProperty.value = property
        val current = editor.stop ?: return
        val updated = when (property) {
            StopProperty.TYPE -> current.copy(stopType = StopType.valueOf(value))
            StopProperty.ADDRESS -> current.copy(recipientStreet = value)
            StopProperty.ADDRESS_2 -> current.copy(recipientStreet2 = value)
            StopProperty.CITY -> current.copy(recipientCity = value)
            StopProperty.STATE -> current.copy(recipientState = value)
            StopProperty.ZIP -> current.copy(recipientZip = value)
            StopProperty.ADDRESS_NOTES -> current.copy(addressNotes = value)
            StopProperty.DELETE_CONFIRMED -> current
        }
        editor.stop = updated
        stop.value = updated
    }

    /** Back: closes the delete question first, else leaves the editor (asking first when there are changes). */
    fun handleBackPress(hasHost: Boolean = false) {
        if (selectedProperty.value == StopProperty.DELETE_CONFIRMED) {
            PanelCloseAction(this).invoke()
        } else {
            FlagToggleAction(this).invoke()
        }
    }

    /** Leaves the editor; unsaved changes are dropped only when [discard] is set or after the driver agrees. */
    fun onBackPressed(discard: Boolean) {
        progressState.value = null
        if (!discard && editor.stop != null && editor.stop != editor.fetchedStop) {
            progressState.value = createDialogState {
                titleRes = R.string.edit_stop_title
                messageRes = R.string.edit_stop_message
                buttons = mutableListOf<app.ui.compose2.DialogButtonBuilder>().apply {
                    addPositiveAction(R.string.yes) { onBackPressed(true) }
                    addDefaultNegativeAction(R.string.no)
                }
            }
            return
        }
        finish()
    }

    fun savePressed() {
        val edited = editor.stop ?: return
        // The first empty part of the recipient address, if any, is reported instead of saving.
        val missingField = when {
            edited.recipientStreet.isNullOrEmpty() -> AddressField.ADDRESS
            edited.recipientCity.isNullOrEmpty() -> AddressField.CITY
            edited.recipientState.isNullOrEmpty() -> AddressField.STATE
            edited.recipientZip.isNullOrEmpty() -> AddressField.ZIP
            else -> null
        }
        fieldState.value = missingField
        if (missingField != null) {
            snackbarMessage.value = getStringRes(R.string.stop_missing_field)
        } else if (edited == editor.fetchedStop) {
            snackbarMessage.value = getStringRes(R.string.stop_save_failed)
        } else {
            isSaving.value = true
            editor.commitStop()
            messageBus.logEvent(if (edited.isAddedStop) "edit_stop_created_new" else "edit_stop_saved")
            snackbarMessage.value = getStringRes(R.string.stop_saved)
            isSaving.value = false
            finish()
        }
    }

    /** Asks whether to delete the stop (the delete chips). */
    fun deletePressed() {
        selectedProperty.value = StopProperty.DELETE_CONFIRMED
    }

    /** The answer to the delete question: true deletes the stop, false closes the question. */
    fun confirmDelete(confirmed: Boolean) {
        selectedProperty.value = null
        if (!confirmed) return
        val toDelete = editor.fetchedStop ?: editor.stop ?: return
        val repo = get<StopUpdateHandler>().routeService
        // A stop that never reached the backend has nothing to delete there.
        if (repo != null && !toDelete.isAddedStop) {
            repo.config.applicationLaunchOnIO { DeleteStopJob(repo, toDelete).run() }
        }
        messageBus.logEvent("edit_stop_deleted")
        finish()
    }

    private fun finish() {
        editor.fetchedStop = null
        editor.stop = null
        events.tryEmit(Unit)
    }
}
