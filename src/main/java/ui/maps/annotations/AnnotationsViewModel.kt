/*
 * Runs the annotations map screen. On creation it applies the default filters, starts the data
 * manager, fills the search list from the loaded annotations, starts searching and frames all
 * annotations on the map. Every selection goes through postAnnotation, which publishes the
 * annotation on the flows, collapses the bottom sheet, selects and scrolls to it in the list and
 * moves the map to its marker. Edit events from stateHolder either show the loaded annotation or
 * clear the selection. Leaving edit mode shows the last annotation from the replay cache of
 * locationRequests again.
 */
package ui.maps.annotations

import androidx.lifecycle.viewModelScope
import app.bottomsheet.AnnotationDisplay
import androidx.compose.material.BottomSheetValue as BottomSheetState
import app.bottomsheet.toAnnotationDisplay
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.ui.BaseViewModel
import app.data.AnnotationDataManager
import app.api2.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import app.map.state.DragState
import app.map.state.GeoLatLng
import app.maps.MoveMapToAnnotations
import app.maps.MoveToMarker
import app.map.marker.MarkerInfo
import app.map.marker.toMarkerInfo
import org.koin.core.component.inject
import ui.search.AnnotationsSearchableStrategy
import ui.search.ScrollToIdCoroutine
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import ui.search.activateSearchFlow
import ui.search.activateSearchWait

class AnnotationsViewModel : BaseViewModel(),
    AnnotationMapCallback {

    val eventBus: MapMarkerDelegate = MapMarkerDelegate(this)
    /**
     * With replay = 1, a collector that subscribes later still gets the last sheet state.
     */
    val sheetStateFlow = MutableSharedFlow<BottomSheetState?>(replay = 1)
    val filterSettings: AnnotationFilterSettings by inject()
    val locationRequests = ChannelFlow.create<AnnotationDisplay?>()
    val annotationFlow = ChannelFlow.create<Any>()
    val filterMenuState = FilterStateHolder()
    /**
     * This is declared after filterSettings, because building the handler reads
     * filterSettings.stateFlow at construction time.
     */
    val mapController = SearchableHandlerImpl(
        SearchPhase.StartingPhase(),
        viewModelScope,
        filterSettings.stateFlow,
        filterMenuState::showFilterMenu,
    )

    val stateHolder: EditAnnotationManager by inject()

    val filterMenuFlow = stateHolder.isEditing

    val annotationDataManager: AnnotationDataManager by inject()

    val coroutineConfig get() = dispatchers
    init {
        // The defaults are applied before any search coroutine is launched, so the first search
        // already uses them.
        filterSettings.updateFilters(filterSettings.defaultConfig)

        launchIo {
            annotationDataManager.start()
            annotationDataManager.sessionManager.value.refresh()

            mapController.coroutineConfig.launchOnIO(mapController.coroutineScope) { mapController.activateSearchWait() }
            mapController.coroutineConfig.launchOnIO(mapController.coroutineScope) {
                // The list starts from the loaded annotations (a load before listenToData subscribed
                // is not replayed); later loads come through listenToData.
                annotationDataManager.awaitLoaded()
                (mapController.repository as AnnotationsSearchableStrategy).results = annotationDataManager.value.orEmpty()
                mapController.repository.isSearching.value = true
                // Searches, then again on every filter change (the handler's outside updates).
                mapController.activateSearchFlow()
            }
            // This is posted once both search jobs have been launched, without waiting for them,
            // and frames every annotation on the map.
            eventBus.mapHolder.post { MoveMapToAnnotations(eventBus).run() }
        }
        launchIo {
            stateHolder.events.collect {
                when (it) {
                    is EditState.Loaded -> {
                        // The loading flag is cleared before the loaded annotation is shown.
                        annotationDataManager.loadingState.value = false
                        postAnnotation(it.annotation)
                    }
                    is EditState.Empty -> {
                        // Empty clears what is shown: null for the display, -1 for no selected
                        // row, and then the search runs again.
                        locationRequests.emit(null)
                        mapController.repository.selectedId = -1
                        mapController.handleSearch()
                    }
                }
            }
        }
        launchIo {
            stateHolder.isEditing.collect {
                if (it) {
                    // peekState is false while editing and true otherwise.
                    eventBus.peekState.set(false)
                } else {
                    eventBus.peekState.set(true)
                    // Re-open the annotation that was shown last, if any
                    val namedMarker = locationRequests.replayCache.firstOrNull()
                    if (namedMarker != null) {
                        val id = namedMarker.id
                        // If the annotation is no longer found, nothing is shown again and the
                        // replayed display stays in the cache.
                        val annotation = annotationDataManager.safeFind(id)
                            ?: return@collect
                        locationRequests.emit(null)
                        postAnnotation(annotation)
                    }
                }
            }
        }
    }

    /** A row of the list: shows that annotation and moves the map to it. */
    fun annotationPressed(display: AnnotationDisplay) {
        // Ids that are not found are ignored.
        launchIo { annotationDataManager.safeFind(display.id)?.let { postAnnotation(it) } }
    }

    /** The edit button of an annotation: opens it in the editor. */
    fun editPressed(display: AnnotationDisplay) {
        launchIo {
            val annotation = annotationDataManager.safeFind(display.id) ?: return@launchIo
            // The lookup runs on IO, and editing is started on the main dispatcher.
            launchMain { stateHolder.beginEditing(annotation, eventBus) }
        }
    }

    /** The full-screen button: frames all annotations. */
    fun boundPressed() {
        eventBus.mapHolder.post { MoveMapToAnnotations(eventBus).run() }
    }

    /**
     * annotationFlow carries both the MapAnnotation and its MarkerInfo, so its collectors see two
     * values of different types for each selection.
     */
    fun postAnnotation(it: MapAnnotation) {
        coroutineConfig.launchOnIO {
            val display = it.toAnnotationDisplay(null)
            locationRequests.emit(display)
            annotationFlow.emit(it)
            sheetStateFlow.emit(BottomSheetState.Collapsed)
            val id = it.id

            mapController.repository.selectedId = id

            // The scroll runs in the handler's own scope and is not awaited, so the map move below
            // does not wait for it.
            mapController.coroutineConfig.launchOnIO(
                mapController.coroutineScope,
            ) { ScrollToIdCoroutine(mapController, it.id).run() }
            annotationFlow.emit(it.toMarkerInfo())
            val marker = it.toMarkerInfo()
            eventBus.mapHolder.post(MoveToMarker(eventBus, marker))
        }
    }

    // Every drag event is handed on with its own drag state
    override fun onEvent(event: DragState, marker: MarkerInfo?, position: GeoLatLng?) {
        // An event without a position is dropped, and the marker argument is not used.
        stateHolder.onDrag(event, position ?: return, eventBus)
    }
}
