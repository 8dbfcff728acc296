package app.manifest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mainviewmodel.MainViewModel
import app.ui.events.ScrollToTop
import com.talsatro.base.api.models.manifest.ManifestColumn
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * The manifest table: a header of the chosen columns (a tap sorts by that column, again reverses it)
 * over one row a stop. In edit mode rows are dragged by their handle into a new order; the moved
 * stops are flagged when the drag ends (applySelection).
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
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to -> items.add(to.index, items.removeAt(from.index)) },
        onDragEnd = { _, _ -> viewModel.applySelection() },
    )
    val scrollToTop = state.scrollToTopEvent
    LaunchedEffect(scrollToTop) {
        if (scrollToTop != ScrollToTop.None && items.isNotEmpty()) reorderState.listState.scrollToItem(0)
    }
    Column(Modifier.fillMaxSize().horizontalScroll(rememberScrollState())) {
        Row(Modifier.background(MaterialTheme.colors.surface), verticalAlignment = Alignment.CenterVertically) {
            if (state.editMode) Text("", Modifier.width(32.dp))
            state.columns.forEach { column ->
                Row(
                    Modifier.width(column.defaultColumnSizeDp)
                        .clickable { viewModel.sortColumnPressed(column, null) }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(column.nameRes), fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (state.sortState.manifestColumn == column) {
                        Icon(if (state.sortState.isAscending) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
                    }
                }
            }
        }
        Divider()
        LazyColumn(Modifier.reorderable(reorderState), state = reorderState.listState) {
            itemsIndexed(items, key = { _, item -> item.stopId }) { _, item ->
                ReorderableItem(reorderState, key = item.stopId) { _ ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (state.editMode) {
                            Icon(Icons.Filled.DragHandle, null, Modifier.width(32.dp).detectReorder(reorderState))
                        }
                        state.columns.forEach { column ->
                            Text(
                                cellText(item, column),
                                Modifier.width(column.defaultColumnSizeDp).padding(8.dp),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
                Divider()
            }
        }
    }
}

private fun cellText(item: app.ui.compose2.StopDisplay, column: ManifestColumn): String =
    columnValue(column)(item)?.toString().orEmpty()

/** Snackbar messages of the manifest view model (a finished reorder) show on the screen's scaffold. */
@Composable
fun ManifestComposeEffect(viewModel: ManifestViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.snackbarEvents.collect { viewModel.snackbarMessage.value = it }
    }
}
