import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.manifest.ManifestRowModifier
import app.ui.compose2.StopDisplay
import org.burnoutcrew.reorderable.ReorderableLazyListState
import table.RowKeyProvider
import unnamed.TableState
import unnamed.renderTable

/**
 * The manifest's table (ManifestTableKt.renderTable): the shared table layout (unnamed.renderTable)
 * with a tap on a header cell and on a row handed to the caller; a manifest row carries ManifestRowModifier's marks.
 */
@Composable
fun <T, C> ReorderableTable(
    columns: SnapshotStateList<C>,
    items: SnapshotStateList<T>,
    columnWidths: TableState,
    modifier: Modifier,
    onHeaderClick: (C) -> Unit,
    headerModifier: Modifier,
    onRowClick: (T) -> Unit,
    rowModifier: Modifier,
    listState: LazyListState,
    reorderState: ReorderableLazyListState,
    columnKey: (C) -> Int,
    rowKey: (T) -> Any,
    reorderEnabled: Boolean,
    rowLeading: @Composable (T) -> Unit,
    headerCell: @Composable (C) -> Unit,
    cell: @Composable (T, C) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    renderTable(
        items = items,
        columns = columns,
        tableState = columnWidths,
        modifier = modifier,
        headerCellModifier = { column -> Modifier.clickable { onHeaderClick(column) } },
        headerModifier = headerModifier,
        // A manifest row is drawn as the first commit's ManifestRowModifier draws it: tappable, on the
        // selected colour while selected and on the separator colour once a drag has moved it (applySelection).
        rowModifier = { item ->
            if (item is StopDisplay) ManifestRowModifier { _ -> onRowClick(item) }(item)
            else rowModifier.clickable { onRowClick(item) }
        },
        cellModifier = Modifier,
        listState = listState,
        reorderState = reorderState,
        rowKeyProvider = RowKeyProvider { item -> rowKey(item as T) },
        columnIndex = columnKey,
        reorderEnabled = reorderEnabled,
        leadingCell = rowLeading,
        headerCell = headerCell,
        cell = { column, item -> cell(item, column) },
    )
}
