/*
 * Runs the map's annotation edit session. Opening an existing annotation, or creating a blank note
 * at a tapped point, places an edit marker, moves the map to it and raises isEditing. Drag
 * callbacks move a copy of the marker while the original stays put, and the drop hands on the
 * final position. Save and delete go through the annotation repository and, on success, emit the
 * outcome on the events channel; clear resets every state.
 */
package ui.maps.annotations

import app.announcements.MapAnnotationsRepo
import app.api.ApiResult
import app.api.OkResult
import app.api.WrappedClientError
import app.api2.createConflatedChannel
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.map.marker.Marker
import app.map.marker.MarkerType
import app.map.state.DragState
import app.map.state.EditAnnotationInfo
import app.map.state.GeoLatLng
import app.maps.MapHandler2
import app.maps.MoveToMarker
import app.support2.nextLocalId
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory
import com.talsatro.base.api.models.PointLocation
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.time.OffsetDateTime

class EditAnnotationManager : KoinComponent {
    /**
     * Each dependency is resolved from Koin on first use, under a lock, so constructing the
     * manager touches none of them.
     */
    val annotationService: MapAnnotationsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    val customerRepository: CustomerDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    val unitService: AnnotationDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    internal val events =
        createConflatedChannel<EditState>()

    val isEditing = MutableStateFlow(false)

    var currentAnnotation: MapAnnotation? = null

    val editState =
        MutableStateFlow<EditAnnotationInfo?>(
            null
        )

    val annotationState =
        MutableStateFlow<MapAnnotation?>(null)

    suspend fun createNewAnnotation(
        position: GeoLatLng,
        mapHandler: MapHandler2
    ) {
        // The id is made locally from the annotation store's DAO, so a new annotation has an id
        // before any save; the customer comes from the current customer record.
        val id =
            nextLocalId(
                annotationService.dao.getMinimumId()
            )
        val annotation =
            MapAnnotation(
                id,
                    category = MapAnnotationCategory.NOTE.value,
                    location = PointLocation.build(
                        latitude = position.lat,
                        longitude = position.lng
                    ),
                notes = "",
                created = OffsetDateTime.now(),
                modified = OffsetDateTime.now(),
                customer = customerRepository.safeGet().id
            )
        // Nothing is stored here; the new annotation lives only in the edit state until save()
        // sends it.
        beginEditing(annotation, mapHandler)
    }

    suspend fun delete(): ApiResult<*> {
        // With no annotation under edit, delete and save both return a failed result instead of
        // throwing.
        val annotation =
            annotationState.value
                ?: return app.api.FailedResult(
                    WrappedClientError(
                        Exception(
                            "No annotation to delete"
                        )
                    )
                )

        val result =
            annotationService.deleteAnnotation(annotation)
        // Only a successful delete emits Empty; a failure is returned without touching any edit
        // state.
        if (result is OkResult) {
            // the edited annotation must still be set at this point
            getEditedAnnotation()!!
            events.emit(
                EditState.Empty()
            )
        }
        return result
    }

    suspend fun save(): ApiResult<*> {
        val annotation =
            annotationState.value
                ?: return app.api.FailedResult(
                    WrappedClientError(
                        Exception(
                            "No annotation to save"
                        )
                    )
                )

        val result =
            annotationService.addOrEditAnnotation(
                annotation
            )
        if (result is OkResult) {
            // Loaded carries the annotation returned by the repository; save leaves
            // annotationState unchanged.
            events.emit(
                EditState.Loaded(
                    result.value
                )
            )
        }
        return result
    }

    /**
     * Ends the session; isEditing drops only after the annotation and marker state are gone.
     */
    fun clear() {
        annotationState.value = null
        currentAnnotation = null

        editState.value = null
        annotationState.value = null
        isEditing.value = false
    }

    fun getEditedAnnotation(): MapAnnotation? =
        annotationState.value

    /** The annotation as edited so far (what the edit screen shows and save() sends). */
    fun getAnnotationState(): MapAnnotation? = getEditedAnnotation()

    fun beginEditing(
        annotation: MapAnnotation,
        mapHandler: MapHandler2
    ) {
        annotationState.value = annotation
        currentAnnotation = annotation
        // The edit marker reuses the annotation's id and sits at the annotation's current
        // coordinates.
        val marker =
            Marker(
                annotation.id,
                MarkerType.EDIT_ANNOTATION,
                annotation.googleLatLng.latitude,
                annotation.googleLatLng.longitude
            )
        // The second slot holds the dragged copy of the marker; it stays null until a drag starts.
        val info = EditAnnotationInfo(marker, null)
        editState.value = info

        val moveToMarker = MoveToMarker(mapHandler, marker)
        // The camera move is handed to the map holder's post instead of being run here.
        mapHandler.mapHolder.post(moveToMarker)
        isEditing.value = true
    }

    fun onDrag(
        dragState: DragState,
        position: GeoLatLng,
        mapHandler: MapHandler2
    ) {
        // Drag events that arrive with no edit session in progress are ignored.
        val InFlight = (editState.value ?: return)
        val selectionAction = PositionSelectionAction(mapHandler, position, this)

        // Destructuring yields the marker placed by beginEditing and its dragged copy.
        val (startMarker, endMarker) = InFlight

        val updated: EditAnnotationInfo =
            when (dragState) {
                // START leaves the original in place, not dragging, and moves the copy to the
                // touch point, creating the copy from the original if it is absent. For example,
                // an original at (10, 20) and a start at (10.5, 20) give a dragging copy at (10.5,
                // 20).
                DragState.START -> {
                    InFlight.copy(
                        original =
                            startMarker.copy(
                                isDragging = false
                            ),
                        new =
                            (endMarker
                                ?: startMarker.copy())
                                .copy(
                                    lat = position.lat,
                                    lon = position.lng,
                                    isDragging =
                                        true
                                )
                    )
                }
                // Moves only an existing copy; if START was never seen, the copy stays null and
                // the move is dropped.
                DragState.IN_FLIGHT -> {
                    InFlight.copy(
                        new =
                            endMarker?.copy(
                                lat = position.lat,
                                lon = position.lng
                            )
                    )
                }
                DragState.END -> {
                    InFlight.copy(
                        new =
                            endMarker?.copy(
                                lat = position.lat,
                                lon = position.lng
                            )
                    )
                    .also {
                        // On END the final position goes to PositionSelectionAction, which was
                        // built with this manager and the map handler.
                        selectionAction(
                            position
                        )
                    }
                }
            }
        editState.value = updated
    }
}
