package app.manifest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.mainviewmodel.MainViewModel
import manifeststate.ManifestUiState

/**
 * The manifest table (renderTable): a header of the chosen columns (a tap sorts by that column,
 * again reverses it) over one row a stop, whose notes and instructions open in a dialog
 * (FieldDetailsAction). In edit mode rows are dragged into a new order; the moved stops are flagged
 * when the drag ends (applySelection).
 */
@Composable
fun ManifestList(
    viewModel: ManifestViewModel,
    action: () -> Any,
    uiState: State<ManifestViewModel.State?>,
    mainViewModel: MainViewModel,
    showDetails: MutableState<Boolean>,
) {
    val state = uiState.value ?: return
    val items = state.manifestItems
    val tableState = ManifestUiState(
        manifestItems = items,
        columnItems = state.columns,
        sortState = state.sortState,
        selection = ManifestUiState.Selection(state.selectionState.selectionStarted),
        isReordering = state.editMode,
        canDeliver = state.podEnabled,
        scrollToTop = state.scrollToTopEvent,
    )
    // No rows: the manifest's empty message, "no matches" when the route has stops that the filter hides.
    if (items.isEmpty()) {
        unnamed.EmptyItemsContent(viewModel.hasStops())()
        return
    }
    Column(Modifier.fillMaxSize()) {
        renderTable(
            state = tableState,
            onRowClick = {},
            onHeaderClick = { column -> viewModel.sortColumnPressed(column, null) },
            // Without POD an open stop offers attempted (the view model's attempt, selectStop) and
            // delivered; with POD its chip starts the scan (removeStop, the scan-stop action).
            onToggled = { id -> viewModel.selectStop(id) },
            onRemoved = { id -> viewModel.deliverSelectedStops(setOf(id)) },
            onReordered = { id -> viewModel.removeStop(id) },
            onColumnClick = FieldDetailsAction(viewModel),
            // The table's reorder state keeps the first lambda it gets, and Move (reorderStarted) puts a new
            // list in the view model: the move reads the view model's list when the row moves.
            onMove = { from, to -> viewModel.manifestItems.let { rows -> rows.add(to, rows.removeAt(from)) } },
            onDragEnd = { _, _ -> viewModel.applySelection() },
            onScrolledToTop = {},
        )
    }
}

/** Snackbar messages of the manifest view model (a finished reorder) show on the screen's scaffold. */
@Composable
fun ManifestComposeEffect(viewModel: ManifestViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.snackbarEvents.collect { viewModel.snackbarMessage.value = it }
    }
}
