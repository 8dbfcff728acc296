/*
 * Drives the annotation edit screen, where field edits and expiry picks rewrite the draft held by
 * an EditAnnotationManager resolved from Koin. Save and delete run in launchIo and show a progress
 * message first and clear it last, whatever the result. On success the manager is cleared and an
 * analytics string is emitted. On failure the error is logged and an error dialog is put into
 * progressState. A delete without gotoMap, or a back press on a changed draft, opens a dialog
 * instead of acting.
 */
package ui.maps.annotations

import androidx.fragment.app.FragmentManager
import app.api2.showDatePicker
import java.time.Instant
import java.time.ZoneId
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.AnnotationProperty
import com.talsatro.base.api.models.MapAnnotationCategory
import app.api.FailedResult
import app.api.OkResult
import app.api2.createConflatedChannel
import app.api2.doOnMain
import app.resources.toast as showToast
import app.ui.compose2.createDialogState
import com.talsatro.ui.BaseViewModel
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.get

class EditAnnotationViewModel : BaseViewModel(), EditAnnotationListener {

    // Created together with the view model, never read
    private val defaultDialog by lazy { createDialogState { } }

    /**
     * Carries the required property missing at a save attempt, or null when none is missing; a
     * value is emitted before every save.
     */
    val updateProperty = MutableSharedFlow<AnnotationProperty?>()
    val analytics: MutableSharedFlow<String> = createConflatedChannel()

    /**
     * The manager is resolved once, on first use. The annotationState initializer below forces
     * that during construction, so this declaration must stay above it or the delegate is not yet
     * set.
     */
    private val viewModelHolder: EditAnnotationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Use Koin to inject ViewModel
        get<EditAnnotationManager>()
    }

    // State
    val annotationState = getAnnotationViewModel().annotationState

    fun getAnnotationViewModel(): EditAnnotationManager = viewModelHolder

    fun updateTime(time: OffsetDateTime) {
        getAnnotationViewModel().apply {
            // With no current draft, the copy is null and the state becomes null.
            annotationState.value = getAnnotationState()?.copy(
                expiresAt = time
            )
        }
    }

    /** The editor's save: an unchecked expiry drops the annotation's expiry date first. */
    fun saveAnnotation(annotation: MapAnnotation, property: AnnotationProperty?, expires: Boolean) {
        // The expiry is cleared only when the box is unchecked and the annotation has an expiry;
        // onSave then reads the updated draft.
        if (!expires && annotation.expiresAt != null) {
            getAnnotationViewModel().apply {
                annotationState.value = getAnnotationState()?.copy(expiresAt = null)
            }
        }
        onSave()
    }

    /** The expiry check box: the picked day becomes the annotation's expiry (the first commit's ActionRunner title). */
    fun showExpiryDatePicker(fragmentManager: FragmentManager?) {
        // A null fragment manager shows nothing. The picked millis are converted using the system
        // default zone.
        fragmentManager?.showDatePicker(title = "Select Expiration Date") { millis ->
            updateTime(OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()))
        }
    }

    fun onSave() {

        launchIo {

            val state = getAnnotationViewModel().getAnnotationState()
            // Check required fields and show error if needed
            val requiredField = if (state?.notes.isNullOrEmpty()) {
                AnnotationProperty.NOTES
            } else {
                null
            }

            updateProperty.emit(requiredField)

            messageLiveData.postValue(true to "Saving...")

            // The elvis operator runs the save only when requiredField is null; when a field is
            // missing, "Saving..." is still posted and then cleared.
            requiredField ?: when (val result = getAnnotationViewModel().save()) {
                is OkResult -> {
                    doOnMain {
                        showToast(this@EditAnnotationViewModel, "Annotation saved successfully")
                    }
                    getAnnotationViewModel().clear()
                    analytics.emit("Annotation saved successfully")
                }
                is FailedResult -> {
                    timber.log.Timber.w("Failed to save annotation: ${result.error.exception.message}")
                    progressState.value = createDialogState {
                        AnnotationErrorDialog("saving", this@EditAnnotationViewModel)
                    }
                }
            }

            messageLiveData.postValue(false to null)
        }
    }

    override fun deletePressed(gotoMap: Boolean) {
        // Without gotoMap only a confirmation dialog is shown; the deletion itself runs when
        // gotoMap is true.
        if (!gotoMap) {
            progressState.value = createDialogState {
                DeleteAnnotationDialog(this@EditAnnotationViewModel)
            }
        } else {
            launchIo {

                messageLiveData.postValue(true to "Deleting...")

                val deleted = getAnnotationViewModel().delete()

                when(val result = deleted) {
                    is OkResult -> {
                        doOnMain {
                            showToast(this@EditAnnotationViewModel, "Annotation deleted successfully")
                        }
                        getAnnotationViewModel().clear()
                        analytics.emit("Annotation deleted successfully")
                    }
                    is FailedResult -> {
                        timber.log.Timber.w("Failed to delete annotation: ${result.error.exception.message}")
                        progressState.value = createDialogState {
                            AnnotationErrorDialog("deleting", this@EditAnnotationViewModel)
                        }
                    }
                }

                messageLiveData.postValue(false to null)
            }
        }
    }

    override fun handleBackPress(gotoMap: Boolean) {
        // Leaves directly when gotoMap is set or the draft equals currentAnnotation; any
        // difference opens the discard dialog instead.
        if (gotoMap || getAnnotationViewModel().getAnnotationState() == getAnnotationViewModel().currentAnnotation) {
            getAnnotationViewModel().clear()
            // tryEmit is used because this method is not in a coroutine and cannot suspend.
            analytics.tryEmit("Leaving edit annotation screen")
        } else {
            progressState.value = createDialogState {
                DiscardChangesDialog(this@EditAnnotationViewModel)
            }
        }
    }

    override fun propertyUpdated(annotationProperty: AnnotationProperty, value: String) {

        getAnnotationViewModel().apply {

            // Each property copies one field of the draft, and TYPE first parses the value into a
            // category. Any other property reassigns the draft unchanged, and a null draft stays
            // null.
            annotationState.value = when (annotationProperty) {
                AnnotationProperty.TYPE -> getAnnotationState()?.copy(
                    category = MapAnnotationCategory.fromStringInt(value).value
                )
                AnnotationProperty.NOTES -> getAnnotationState()?.copy(
                    notes = value
                )
                AnnotationProperty.STREET -> getAnnotationState()?.copy(
                    street = value
                )
                AnnotationProperty.STREET_2 -> getAnnotationState()?.copy(
                    street2 = value
                )
                AnnotationProperty.CITY -> getAnnotationState()?.copy(
                    city = value
                )
                AnnotationProperty.STATE -> getAnnotationState()?.copy(
                    state = value
                )
                AnnotationProperty.ZIP -> getAnnotationState()?.copy(
                    zipcode = value
                )
                else -> getAnnotationState()
            }

        }

    }
}
