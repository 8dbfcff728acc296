/*
 * Keeps the manifest screen's table of stops: stops are filtered, turned into display rows, sorted
 * by the chosen column and published through state as a State that carries the same manifestItems
 * and columns lists. Once the listenToAlriLio block runs, the first configured column becomes the
 * sort, then rows, columns and State are built in that order, and only then are stop and column
 * updates observed. Edit mode is a separate path: reorderStarted snapshots the order into stops2,
 * rows are dragged, applySelection flags moved stops, and finishReorder or reorderFinished end it.
 * Camera scans arrive independently through ScanResultCollector.
 */
package app.manifest

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.ManifestDialogContent
import app.actions.SortColumnPressedState
import app.actions.StopIdPredicate
import app.alrilio.repo.SubmitOrderCall
import app.api2.createBufferedChannel
import app.api2.createConflatedChannel
import app.manager.RouteController
import app.managers.StopUpdateHandler as StopRepository
import app.mydrive.AbsStopsViewModel
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.route.menu.StopSortProperty
import app.stops.toStopItem
import app.ui.compose2.StopDisplay
import app.ui.compose2.createDialogState
import app.ui.events.ScrollToTop
import app.util.orFalse
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.manifest.ManifestColumn
import com.talsatro.base.scanner.CameraScanManager
import com.talsatro.base.scanner.PDF417Scan
import com.talsatro.base.scanner.StopAddResult
import com.talsatro.ui.BaseViewModel
import com.talsatro.android.R
import com.talsatro.android.ui.manifest.ManifestScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class ManifestViewModel : AbsStopsViewModel() {

    companion object {
        /**
         * Logs one line per stop with its sequence, SID and a status tag: a flagged address gives
         * "(F)" and wins over everything; otherwise a space is followed by "(C)" for a completed
         * stop, " ->M" for a manually sequenced one, or nothing, so a completed stop logs " (C)"
         * and a manual one "  ->M".
         */
        @JvmStatic
        fun logStops(prefix: String, stops: ArrayList<Stop>) {
            stops.map { stop ->
                val status = if (stop.addressFlagged) "(F)"
                else " " + (if (stop.isCompleted()) "(C)"
                else if (stop.navigationSequenceManual == true) " ->M" else "")
                Timber.i("$prefix SEQ:${stop.navigationSequence} SID:${stop.SID} $status")
            }
        }
    }

    override val stopsName: String = "Manifest"

    /**
     * Null until the first refreshItems call, so collectors must accept the empty value.
     */
    val state = MutableStateFlow<State?>(null)
    val snackbarEvents = createConflatedChannel<String>()
    val eventChannel = createBufferedChannel<ScrollToTop>()
    /**
     * While true, refreshStopStatuses and sortColumnPressed do nothing, columns gain SEQUENCE and
     * lose COMPLETED, and getEffectiveSortState reports SEQUENCE ascending.
     */
    var editMode: Boolean = false
    /**
     * Assigned in the init block from the first configured manifest column and replaced by
     * sortColumnPressed; onSortPressed checks isInitialized before reading it.
     */
    lateinit var sortState: SortState
    /**
     * Stops in sequence order as they stood when edit mode began; applySelection compares rows
     * with it by position, and reorderFinished empties it.
     */
    var stops2: ArrayList<Stop> = ArrayList()
    /**
     * In edit mode holds the ids of rows that applySelection flagged as moved; when it is not
     * empty, onBackPressed asks through a dialog instead of leaving edit mode directly.
     */
    val selectedStopIds = LinkedHashSet<Long>()
    /**
     * Ids whose rows are built with isManifestSeqChanged; refreshStopStatuses reads and then
     * prunes it, and clearSelection empties it.
     */
    val changedStopIds = LinkedHashSet<Long>()
    val cameraScanManager by inject<CameraScanManager>()
    val stopStatusRepository by inject<RouteController>()
    var manifestItems = SnapshotStateList<StopDisplay>()
    val columns = SnapshotStateList<ManifestColumn>()
    val sortColumnSignal = mutableIntStateOf(1)
    val stopRepository by inject<StopRepository>()
    val stopFilterHandler = StopFilterHandler("Manifest")
    val stopSortMenuHandler = StopSortMenuHandler(setOf(StopSortProperty.SORT_PREM_SVC), "Manifest")


    /**
     * manifestItems and columns are the view model's own list objects, not copies, so in-place
     * changes to those lists are visible through a State already published.
     */
    data class State(
        val manifestItems: SnapshotStateList<StopDisplay>,
        val columns: SnapshotStateList<ManifestColumn>,
        val editMode: Boolean,
        val podEnabled: Boolean,
        val sortState: SortState,
        val selectionState: SelectionState,
        val scrollToTopEvent: ScrollToTop
    )

    data class SelectionState(
        val selectionStarted: Boolean = false,
        val allSelected: Boolean = false,
        val movable: Boolean = false,
        val showDelete: Boolean = false
    )

    data class SortState(
        val manifestColumn: ManifestColumn,
        val isAscending: Boolean,
    )

    init {
        launchStopsRefresh()
        listenToAlriLio {
            // The sort state is only created when it is not yet initialized, so if this block runs
            // again the chosen column is kept; first() requires at least one configured column and
            // throws otherwise.
            withContext(dispatchers.ioDispatcher) {
                // The first configured column is the initial sort column
                if (!::sortState.isInitialized) {
                    val column = driverConfig.manifestColumns.first()
                    sortState = SortState(
                        manifestColumn = column,
                        isAscending = true,
                    )
                    sortColumnSignal.intValue = column.id
                }
            }
            // Order matters: refreshStopStatuses fills manifestItems first, because updateColumns
            // only adds the NEW column when some row isNew, and refreshItems then publishes both
            // lists.
            withContext(Dispatchers.Main) {
                refreshStopStatuses()
                updateColumns()
                refreshItems(false)
                launchIo { observeStopUpdates(this@ManifestViewModel) }
                launchIo { observeColumnUpdates(this@ManifestViewModel) }
            }
        }
        // Only ScanResult events pass filterIsInstance; they are handed through
        // FilteredFlowCollector to ScanResultCollector on the IO dispatcher.
        launchIo {
            cameraScanManager.listenToManager()
                .filterIsInstance<CameraScanManager.ScanResult>()
                .collect(FilteredFlowCollector(ScanResultCollector(this@ManifestViewModel)))
        }
    }


    /**
     * Records the transfer analytics event, then lets the base class replace the route's stops.
     */
    override fun updateRouteStops(routeId: Long, newStops: List<Stop>) {
        messageBus.track("manifest_transfer_unverified_stops_success")
        super.updateRouteStops(routeId, newStops)
    }


    /**
     * Rebuilds from the configured columns each time. Example: config [SEQUENCE, ADDRESS] with a
     * new row gives [SEQUENCE, NEW, ADDRESS]; without SEQUENCE, NEW goes to index 0. In edit mode
     * NEW is never added, SEQUENCE is forced to the front and COMPLETED is dropped.
     */
    fun updateColumns() {
        columns.clear()
        columns.addAll(driverConfig.manifestColumns)
        if (!editMode && manifestItems.isNotEmpty()) {
            if (manifestItems.any { it.isNew }) {
                columns.add(
                    if (!columns.contains(ManifestColumn.SEQUENCE)) 0 else 1,
                    ManifestColumn.NEW
                )
            }
        }
        if (editMode) {
            if (!columns.contains(ManifestColumn.SEQUENCE))
                columns.add(0, ManifestColumn.SEQUENCE)
            if (columns.contains(ManifestColumn.COMPLETED)) {
                columns.remove(ManifestColumn.COMPLETED)
            }
        }
    }

    suspend fun refreshStopStatuses() {
        // Returning in edit mode keeps the dragged order from being overwritten by a fresh sort.
        if(editMode) return
        val items = stopFilterHandler.filterStops(stops)
        val newManifestItems = items.map { stop ->
            val selected = selectedStopIds.contains(stop.id)
            val changed = changedStopIds.contains(stop.id)
            val inLocalRoute = stopStatusRepository.checkRoute(stop.id)
            stop.toStopItem(
                isSelected = selected,
                isManifestSeqChanged = changed,
                inLocalRoute = inLocalRoute
            )
        }.toMutableList()
        // Sorting runs on the computation dispatcher; the result then refills the existing
        // manifestItems list in place rather than replacing it.
        val sortedItems = withContext(dispatchers.compDispatcher) {
            sortManifestItems(newManifestItems, this@ManifestViewModel)
        }
        manifestItems.clear()
        manifestItems.addAll(sortedItems)
        val stopIds = sortedItems.map { it.stopId }
        // changedStopIds is pruned with a StopIdPredicate built from the ids now shown.
        changedStopIds.removeIf(StopIdPredicate(stopIds, 1)::invoke)
    }

    fun refreshItems(toTop: Boolean) {
        // With no stops, a fresh State is built directly: empty rows, edit mode off, default
        // selection and no scroll event; otherwise SortColumnPressedState derives the new value
        // from the previous one.
        if (stops.isEmpty()) {
            manifestItems.clear()
            state.update {
                State(
                    manifestItems = manifestItems,
                    columns = columns,
                    editMode = false,
                    podEnabled = customer?.isPODEnabled().orFalse(),
                    sortState = getEffectiveSortState(),
                    selectionState = SelectionState(),
                    scrollToTopEvent = ScrollToTop.None
                )
            }
        } else {
            val updateState = SortColumnPressedState(this, toTop)
            state.update { updateState(it) }
        }
    }

    fun getEffectiveSortState(): SortState {
        return if (editMode) {
            SortState(
                manifestColumn = ManifestColumn.SEQUENCE,
                isAscending = true,
            )
        } else sortState
    }

    /**
     * Ignored without stops or in edit mode, and COMPLETED is ignored unless the driver config
     * lists it.
     */
    fun sortColumnPressed(column: ManifestColumn, isAscending: Boolean?) {
        if (!hasStops() || editMode) return
        if (column == ManifestColumn.COMPLETED && !driverConfig.manifestColumns.contains(ManifestColumn.COMPLETED)) return
        messageBus.track("manifest_sorted_table")
        // An explicit direction wins; otherwise pressing the current column toggles it and a new
        // column starts ascending. Example: sorted by ADDRESS ascending, pressing ADDRESS gives
        // descending, pressing another column gives ascending.
        val ascending = isAscending ?: if (sortState.manifestColumn == column) {
            !sortState.isAscending
        } else true

        sortState = SortState(
            manifestColumn = column,
            isAscending = ascending,
        )
        launchMain {
            val sortedItems = withContext(dispatchers.compDispatcher) {
                sortManifestItems(manifestItems, this@ManifestViewModel)
            }
            // Replaces the list object itself, unlike refreshStopStatuses, which refills the
            // existing one; a State created earlier keeps referring to the previous list.
            manifestItems = mutableStateListOf(*sortedItems.toTypedArray())
            refreshItems(true)
        }
    }

    /**
     * Clears changedStopIds and every row's isSelected flag; selectedStopIds is left untouched.
     */
    fun clearSelection() {
        changedStopIds.clear()
        for (i in 0 until manifestItems.size) {
            manifestItems[i] = manifestItems[i].copy(isSelected = false)
        }
    }

    fun onBackPressed() {
        // In edit mode with flagged stops a dialog decides; edit mode without them just ends, and
        // the rows are rebuilt from stops, so a drag that was not saved is not kept; outside edit
        // mode the activity is asked to finish.
        when {
            editMode && selectedStopIds.isNotEmpty() ->
                progressState.value = createDialogState(ManifestDialogContent(this, 1))
            editMode -> reorderFinished()
            else -> finishChannel.tryEmit(BaseViewModel.FinishActivityData(null))
        }
    }

    // Flags every item whose position differs from the order before editing started
    fun applySelection() {
        val size = manifestItems.size
        // Rows are compared with stops2 by position, so stops2 needs at least as many entries as
        // there are rows. Example: stops2 [A, B, C] and rows [B, A, C] flag B and A but not C;
        // rows are copied only when their flag must change.
        for (i in 0 until size) {
            val manifestItem = manifestItems[i]
            val originalStop = stops2[i]
            if (manifestItem.stopId == originalStop.id) {
                if (manifestItem.isManifestSeqChanged)
                    manifestItems[i] = manifestItem.copy(isManifestSeqChanged = false)
            } else {
                if (!manifestItem.isManifestSeqChanged)
                    manifestItems[i] = manifestItem.copy(isManifestSeqChanged = true)
            }
        }
        selectedStopIds.clear()
        selectedStopIds.addAll(
            manifestItems.filter { it.isManifestSeqChanged }.map { it.stopId }
        )
        refreshItems(false)
    }

    /**
     * Offers every column except NEW, with the configured ones pre-checked; enabledColumnIds is
     * the mutable set the dialog edits.
     */
    fun showFilters() {
        if (hasStops() && stops.isNotEmpty()) {
            messageBus.track("manifest_filter_colummns")
            val allItems =
                ManifestColumn.allColumns().filter { it != ManifestColumn.NEW }.map {
                    ManifestFilter(
                        column = it,
                        enabled = driverConfig.manifestColumns.contains(it)
                    )
                }
            val enabledColumnIds = mutableStateOf(
                allItems.filter { it.enabled }
                    .map { it.column.id }.toSet()
            )
            progressState.value = createDialogState(ColumnFilterDialog(allItems, enabledColumnIds, this, 0))
        }
    }

    // Edit mode: rows in sequence order, dragged into a new order; stops2 keeps the order before
    // editing so applySelection can flag the moved stops.
    fun reorderStarted() {
        if (!hasStops() || editMode) return
        editMode = true
        val order = manifestItems.sortedBy { it.seq }.map { it.stopId }
        // Ids without a matching stop are dropped by mapNotNull, so stops2 can be shorter than the
        // row list.
        stops2 = ArrayList(order.mapNotNull { id -> stops.find { it.id == id } })
        launchMain {
            val sortedItems = withContext(dispatchers.compDispatcher) {
                sortManifestItems(manifestItems, this@ManifestViewModel)
            }
            manifestItems = mutableStateListOf(*sortedItems.toTypedArray())
            updateColumns()
            refreshItems(true)
        }
    }

    // The toolbar's scan action opens the manifest scanner; its accepted scans come back through
    // cameraScanManager (ScanResultCollector).
    fun scanPressed() {
        // The context comes from Koin and may not be an Activity, in which case Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        val context: Context = get()
        context.startActivity(Intent(context, ManifestScannerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // The toolbar's sort action reverses the order of the current sort column.
    fun onSortPressed() {
        // Passing null lets sortColumnPressed toggle the direction.
        if (::sortState.isInitialized) sortColumnPressed(sortState.manifestColumn, null)
    }

    // Leaving edit mode through the dialog keeps the rows' new order: it is saved as the route's
    // manual sequence before the edit ends.
    fun finishReorder() {
        saveStopOrder()
        reorderFinished()
    }

    // The rows' order becomes the stops' navigation sequence (1 upwards; stops that the filter
    // hides follow in their old order). It is stored at once and sent as the route day's manual
    // sequence (SubmitOrderCall, which keeps it for SyncReorderWorker when the request fails).
    fun saveStopOrder() {
        // Without a route service nothing is saved. Example: rows [C, A] with hidden D (sequence
        // 1) and B (sequence 2) give [C, A, D, B] numbered 1 to 4, all marked manual.
        val repo = tripRepo.routeService ?: return
        val shown = manifestItems.mapNotNull { item -> stops.find { it.id == item.stopId } }
        val ordered = ArrayList((shown + stops.filter { it !in shown }.sortedBy { it.navigationSequence })
            .mapIndexed { index, stop -> stop.copy(navigationSequence = index + 1, navigationSequenceManual = true) })
        launchIo {
            // The local copy is written before the request, so the new order holds on the device
            // even if the submit fails.
            repo.stopsDao.insert(ordered)
            SubmitOrderCall(repo, ordered).run()
        }
    }

    // Each row's number follows its place in the list.
    fun updateStopNumbers() {
        // Example: after dragging the third row to the top, numbers [3, 1, 2] become [1, 2, 3];
        // rows already right are not copied.
        for (i in 0 until manifestItems.size) {
            if (manifestItems[i].seq != i + 1) manifestItems[i] = manifestItems[i].copy(seq = i + 1)
        }
    }

    fun reorderFinished() {
        selectedStopIds.clear()
        stops2.clear()
        // Edit mode is switched off before refreshStopStatuses runs, since that call returns early
        // while editing.
        editMode = false
        snackbarEvents.tryEmit(getStringRes(R.string.snackbar_manifest_edit_finish))
        launchMain {
            refreshStopStatuses()
            updateColumns()
            refreshItems(false)
        }
    }

    /**
     * QUICK_ADD_STOP and EDIT_STOP_DETAILS are acted on; every other result is only logged.
     */
    class ScanResultCollector(private val viewModel: ManifestViewModel) : FlowCollector<CameraScanManager.ScanResult> {
        override suspend fun emit(value: CameraScanManager.ScanResult) {
            Timber.d("Scan -> received result = ${value.stopAddResult?.name}")
            when (value.stopAddResult) {
                StopAddResult.QUICK_ADD_STOP -> {
                    viewModel.messageBus.track("barcode_scanner_created_new_stop")
                    // Both handled results expect a PDF417Scan; the cast throws for any other scan
                    // type.
                    viewModel.stopCache.createStopFromScan(value.cameraScan as PDF417Scan, updateLiveData = false)
                    // A quick add goes into the route as scanned; the builder's stop is then
                    // cleared so the next scan starts empty.
                    viewModel.stopCache.commitStop()
                    val stopBuilder = viewModel.stopCache
                    stopBuilder.stop = null
                    stopBuilder.fetchedStop = null
                }
                StopAddResult.EDIT_STOP_DETAILS -> {
                    // Here the stop stays in the builder with live data updated for editing, and
                    // the list is asked to scroll to the top.
                    viewModel.stopCache.createStopFromScan(value.cameraScan as PDF417Scan, updateLiveData = true)
                    viewModel.eventChannel.tryEmit(ScrollToTop.Trigger)
                }
                else -> {}
            }
        }
    }
}
