/*
 * Tracks which stop, terminal or map annotation is selected for the current route, and pushes the
 * matching display state and map marker into two buffered channels. Route results from the session
 * handler rebuild a stop lookup sorted by navigation sequence and the list of selectable items,
 * then reapply the selection. Every selection change goes through updateSelection, which records a
 * current and previous snapshot and then launches an IO coroutine that resolves the target and
 * emits to both channels. A change of route id clears the items, the selection and the next stop
 * before anything is rebuilt.
 */
package app.mydrive

import android.content.Context
import app.admin.toStopItem
import app.admin.toTerminalAddress
import app.api2.SettingsHolder
import app.api2.collectFlow
import app.api2.createBufferedChannel
import app.api2.createConflatedChannel
import app.bottomsheet.toAnnotationDisplay
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.data.StopDataManager
import app.manager.ConfigHolder
import app.manager.DriverSettingsRepository.DriverSettings
import app.manager.ManagedService
import app.manager.StopFilterManager
import app.manager.TimeProvider
import app.managers.StopUpdateHandler
import app.map.marker.Marker
import app.map.marker.toMarkerInfo
import app.map.state.StopDisplayState
import app.maps2.MapSettingsRepo
import app.maps2.StopMarkers
import app.support2.isUnset
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopInfo
import app.ui.compose2.TerminalStopDisplay
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.Terminal
import com.talsatro.base.config.CoroutineConfig
import ui.maps.annotations.EditAnnotationManager
import ui.maps.annotations.EditState
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger2 as Logger
import map.marker.MarkerFactory
import org.koin.core.component.KoinComponent

class StopSelectionManager(
    private val coroutines: CoroutineConfig,
    private val sessionState: StopUpdateHandler,
    private val settings: StopFilterManager
): KoinComponent, ManagedService {

    /**
     * Keeps both the current and the previous snapshot, so that annotation and stop deletions can
     * fall back to the target chosen before.
     */
    private val selectionState = MutableStateFlow(SelectionTransition())
    /**
     * -1 stands for "nothing selected" here and in the other id getters.
     */
    fun getCurrentSelectionId() = selectionState.value.current.target?.id ?: -1L

    fun getNextStopId() = nextStopState.value?.id ?: -1L
    /**
     * Set by onTimeChanged and onSelectionSourceChanged, and reset to null on a route change or a
     * stop deletion.
     */
    val nextStopState = MutableStateFlow<StopInfo?>(null)

    var selectedTerminal: Terminal? = null
    var lastSelectedKey: Long = -1L
    var items = listOf<Any>()
    /**
     * Written inside the coroutine that updateSelection launches, so it can briefly lag behind
     * selectionState.
     */
    val pendingStopId = MutableStateFlow<Long?>(-1L)
    /**
     * Conflated, so several rebuilds in a row leave at most one pending trigger.
     */
    private val buildTrigger = createConflatedChannel<Unit>()
    /**
     * Both channels are typed Any: the first gets StopDisplayState or an annotation display, and
     * the second gets markers or locations, plus Unit from refreshSelection.
     */
    private val stopSelectionFlow = createBufferedChannel<Any>()    // StopDisplayState
    private val terminalSelectionFlow = createBufferedChannel<Any>()   // MapMarker
    /**
     * Built from routeStops on each successful route and used to resolve StopTarget and raw Long
     * ids.
     */
    private var stopById: Map<Long, Stop> = mapOf()
    private var routeStops: List<Stop> = listOf()

    /**
     * These are resolved from Koin on first use rather than at construction.
     */
    private val selectionRepository by lazy { getKoin().get<CustomerDataManager>() }
    private val timeProvider by lazy { getKoin().get<TimeProvider>() }
    private val stopRepository by lazy { getKoin().get<StopDataManager>() }
    private val routePlanner by lazy { getKoin().get<MapSettingsRepo>() }
    private val appContext by lazy { getKoin().get<Context>() }
    private val annotationRepository by lazy { getKoin().get<AnnotationDataManager>() }
    private val mapAnnotationSource by lazy { getKoin().get<EditAnnotationManager>() }
    /**
     * Only read by onSelectionSourceChanged.
     */
    private var firstEmission = true

    /**
     * Keeps only the StopDisplay entries, so the terminal entry added by buildSelectableItems is
     * left out.
     */
    fun getStopItems() = items.filterIsInstanceTo(ArrayList<StopDisplay>())

    /**
     * Stays -1 until a route arrives, and is compared in onAlriLioChanged to detect a new route.
     */
    private var currentAlriLioId: Long = -1L
    private val routeReady = MutableStateFlow(false)

    override val holder get() = sessionFlow
    private val sessionFlow = ConfigHolder {
        // Resetting to -1 clears any state from an earlier session, but only if a route id was set
        // before.
        onAlriLioChanged(-1L)
        routeReady.value = false
        // once route data is ready, reapply the selection on settings changes.
        coroutines.launchOnIO {
            collectFlow(routeReady)
            stopRepository.settingsChanges.collect {
                // force is true so the same target is emitted again with the new settings.
                selectionState.value.current.target?.let { updateSelection(it, "SETTINGS_CHANGED", true) }
            }
        }
        // watch for selection of annotation from edit manager
        coroutines.launchOnIO {
            mapAnnotationSource.events.collect {
                when (it) {
                    is EditState.Empty -> {
                        Logger.i("Annotation deleted, resetting selection")
                        // Falls back to the previous target; if there was none, the selection
                        // becomes null and nothing is emitted.
                        updateSelection(selectionState.value.previous.target, "ANNOTATION_DELETED")
                        onSelectionSourceChanged()
                    }
                    is EditState.Loaded -> selectItem(it.annotation)
                    else -> Unit
                }
            }
        }

        // The order matters: onAlriLioChanged must run before the rebuild because it empties
        // items, and buildSelectableItems must run before onSelectionSourceChanged, which reads
        // items.
        sessionState.routeFlow.collect {
            if (it.isSuccess) {
                Logger.i("Route updated")
                // Assumes a successful result always carries data.
                val data = it.data!!
                onAlriLioChanged(data.alriLio.alriLioId)
                Logger.i("Route updated " + currentAlriLioId)
                selectedTerminal = data.alriLio.route?.terminal
                routeStops = data.stops.sortedBy { stop -> stop.navigationSequence }
                stopById = routeStops.associateBy { stop -> stop.id }
                buildSelectableItems(routeStops)
                onSelectionSourceChanged()
                refreshSelection()
            } else {
                Logger.note("No route")
            }
            // activate all listeners
            routeReady.value = true
        }
    }

    /**
     * Emits the chosen stop first, followed by the stops that StopMarkers.filterStops keeps for
     * the current filter, driver settings and time, then the map location for that stop.
     */
    private suspend fun postStop(stop: Stop){
        Logger.report("Posting stop: $stop")
        val item = stop.toStopItem(getNextStopId())
        val items = routeStops.toMutableList()
        val driverSettings = stopRepository.safeGet()
        // The selected stop is marked as next only outside manual mode; with manualMode true,
        // isNextStop is false.
        val rangeLimitedItems = mutableListOf(item.copy(isNextStop = !driverSettings.manualMode))
        rangeLimitedItems.also {
            it += StopMarkers.filterStops(items, item, driverSettings, stop.id, settings.current, timeProvider.currentTime)
        }
        val result = StopDisplayState(rangeLimitedItems, driverSettings.deliverAndGoAuto, selectionRepository.isPodEnabled())
        stopSelectionFlow.emit(result)
        terminalSelectionFlow.emit(StopMarkers.toStopLocation(
            stop,
            appContext,
            getCurrentSelectionId(),
            getNextStopId(),
            driverSettings,
            routePlanner.cameraState(),
            SettingsHolder.settings))
    }

    private suspend fun postTerminal() {
        Logger.i("Posting terminal selection")
        // With no terminal on the route, nothing is emitted.
        val terminal = selectedTerminal ?: return
        val terminalItem = terminal.toTerminalAddress()
        stopSelectionFlow.emit(StopDisplayState(listOf(terminalItem), false, false))
        terminalSelectionFlow.emit(MarkerFactory.createTerminalMarker(terminal, false))
    }

    fun selectStop2(it: Long) {
        Logger.note("selectStop($it)")
        selectItem(it)
    }

    override fun start() = super.start()
    override fun stop() = super.stop()

    /**
     * Records a new snapshot only when the id or the target class changes, or when force is set.
     * For example, StopTarget(5) to AnnotationTarget(5) emits, but StopTarget(5) again without
     * force is ignored.
     */
    private fun updateSelection(
        target: SelectionTarget?,
        reason: String,
        force: Boolean = false
    ) {
        val currentTarget = selectionState.value.current.target

        val retarget = currentTarget?.id != target?.id
        // Two null targets count as the same class.
        val sameTarget = currentTarget?.javaClass == target?.javaClass

        if (force || (retarget || !sameTarget)) {
            val previous = selectionState.value.current
            val newSelection = SelectionSnapshot(target, System.currentTimeMillis(), reason)
            Logger.i(newSelection.toString())
            selectionState.value = SelectionTransition(current = newSelection, previous = previous)
            val id: Long = target?.id ?: -1L
            // The emission runs after selectionState is already updated, off the caller's thread.
            coroutines.launchOnIO {
                pendingStopId.value = id
                when (target) {
                    is SelectionTarget.AnnotationTarget -> {
                        // An annotation id missing from the repository emits nothing.
                        annotationRepository.safeFind(target.id)?.let {
                            // build stop and map display
                            stopSelectionFlow.emit(it.toAnnotationDisplay(null))
                            terminalSelectionFlow.emit(it.toMarkerInfo())
                        }
                    }
                    is SelectionTarget.StopTarget -> {
                        stopById[target.id]?.let {
                            postStop(it)
                        }
                    }
                    is SelectionTarget.TerminalTarget -> {
                        postTerminal()
                    }
                    is SelectionTarget.UnknownTarget -> {
                        stopById[target.id]?.let {
                            postStop(it)
                        }
                    }
                    null -> Unit
                }
            }
        }
    }

    /**
     * Sends Unit on the marker channel, then forces the current target to be emitted again.
     */
    fun refreshSelection(){
        coroutines.launchOnIO {
            terminalSelectionFlow.tryEmit(Unit)
        }
        selectionState.value.current.target?.let {
            Logger.i("Refreshing selection with $it")
            updateSelection(it, "REFRESH_SELECTION", true)
        }

    }

    /**
     * Maps any supported item to a SelectionTarget and passes it to updateSelection without force.
     */
    fun selectItem(item: Any) {
        val target = when (item) {
            is SelectionTarget -> item
            is Stop -> SelectionTarget.StopTarget(item.id, item)
            is StopDisplay -> SelectionTarget.StopTarget(
                id = item.stopKey,
                display = item
            )
            is MapAnnotation -> SelectionTarget.AnnotationTarget(
                id = item.id,
                annotation = item
            )
            is Marker -> SelectionTarget.AnnotationTarget(
                id = item.id,
                marker = item
            )
            is Long -> {
                // Checked in order: the terminal key, then route stops, then the annotation cache.
                // For example, 42 that is not a stop but is cached becomes AnnotationTarget(42).
                when {
                    // -1000 is the key of the terminal
                    item == -1000L -> SelectionTarget.TerminalTarget()
                    stopById.containsKey(item) -> SelectionTarget.StopTarget(item, stopById[item])
                    annotationRepository.cache[item] != null -> SelectionTarget.AnnotationTarget(item)
                    else -> SelectionTarget.UnknownTarget(item)
                }
            }
            else -> SelectionTarget.UnknownTarget(-1L)
        }
        updateSelection(target, "UPDATE_SELECT")
    }

    /******************** STOP UI **************************************/

    private fun onAlriLioChanged(alriLioId: Long) {
        // Runs only for a different id, so the same route arriving again keeps the selection.
        if (currentAlriLioId != alriLioId) {
            Logger.i("Route day changed, resetting stop selection")
            routeReady.value = false
            currentAlriLioId = alriLioId
            items = emptyList()
            // Forced so the cleared selection is recorded even when the previous one was already
            // null.
            updateSelection(null, "ROUTE_DAY_CHANGED", true)
            nextStopState.value = null
            lastSelectedKey = -1L
        }
    }

    /**
     * Auto-selects the next stop only outside manual mode and when settings.current.notFiltered is
     * true.
     */
    fun onTimeChanged(selectedKey: Long, driverSettings: DriverSettings) {
        this.lastSelectedKey = selectedKey
        nextStopState.value = findNextStop(selectedKey)
        val filtered = settings.current.notFiltered
        if (!driverSettings.manualMode && filtered) {
            selectItem(getNextStopId())
        }
    }

    // Finds the first uncompleted, unflagged stop after the one with the given key
    fun findNextStop(selectedKey: Long): StopInfo? {
        // Returns null when selectedKey matches no stop item. Example: seq 1 done, 2 selected, 3
        // flagged, 4 open gives 4; if no later stop qualifies, it gives the terminal, then the
        // first stop.
        val stops = getStopItems()
        var nextStop: StopInfo? = null
        val currentStop = stops.firstOrNull { t -> t.stopKey == selectedKey }
        var foundStop = false

        if (currentStop != null) {
            val candidate = stops.firstOrNull { stop ->
                foundStop = !(stop.stopCompleted || stop.addressFlagged) && (stop.seq > currentStop.seq)
                foundStop
            }
            nextStop = candidate

            // These values are only used for logging.
            val tag = candidate?.stopId
            val tag1 = candidate?.streetAddressTwo
            val tag2 = candidate?.recipient

            Logger.i("findNextStop = $tag/$tag1/$tag2")

            if (nextStop == null) {
                nextStop = findTerminalItem()
                if (nextStop == null) {
                    nextStop = getStopItems().firstOrNull()
                }
            }
        }

        return nextStop
    }

    fun onStopDeleted() {
        // Goes back to the previous target and clears the next stop.
        updateSelection(selectionState.value.previous.target, "STOP_DELENchTED")
        nextStopState.value = null
    }

    fun onSelectionSourceChanged() {
        // When firstEmission is false, it is set to true and this call does nothing else.
        if (!firstEmission) {
            firstEmission = true
            return
        }
        if (isUnset(getNextStopId())) {
            // Uses the first stop not completed, or else the terminal.
            nextStopState.value = getStopItems()
                .firstOrNull { !it.stopCompleted }
                ?: findTerminalItem()
            Logger.note("Updating next stop id: ${getNextStopId()}")
        }
        // Selects the next stop only when nothing is selected and no item matches the selection
        // id.
        if (isUnset(getCurrentSelectionId()) && findSelectedItem() == null) {
            selectItem(getNextStopId())
            Logger.note("Updating selected stop id: ${getCurrentSelectionId()}")
        }
    }

    /**
     * Returns null when the route has no terminal, or the terminal had no location when the items
     * were built.
     */
    fun findTerminalItem(): TerminalStopDisplay? =
        items.filterIsInstance<TerminalStopDisplay>()
            .firstOrNull()

    fun findSelectedItem(): StopInfo? {
        // Matches items by id against the current selection id.
        return items.firstOrNull { (it as StopInfo).id == getCurrentSelectionId() } as StopInfo?
    }

    fun buildSelectableItems(
        stops: List<Stop>,
    ) {
        // The next stop id is passed in so each item can be built relative to it.
        val currentStops = stops.map {
            it.toStopItem(getNextStopId())
        }

        items = currentStops
        val terminal = selectedTerminal
        // The terminal is appended last, and only when it has a location.
        if (terminal != null && terminal.terminalLocation != null) {
            items = items + terminal.toTerminalAddress()
        }

        // Signals the rebuild on the main application scope after items has been replaced.
        coroutines.applicationLaunchOnMain {
            buildTrigger.emit(Unit)
        }
    }
}
