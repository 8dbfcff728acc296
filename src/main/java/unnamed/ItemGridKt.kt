/*
 * Draws a table of generic items and columns that scrolls sideways, with an optional header row
 * above a lazy list of rows. Each row has a leading cell and then one cell per column. Every
 * header and body cell is laid out through spanModifier, which stores widths in the shared
 * tableState.columnWidths map so that cells of the same column line up. renderTable measures the
 * list width and passes it down as the width of the dividers. In reorder mode the list gets
 * long-press drag handling, and each row learns whether it is being dragged.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import table.RowKeyProvider
import app.ui.compose2.LocalAppTheme as LocalAppColors

/**
 * Sets up the header and the content area with the same tableState, tableWidth and columnIndex, so
 * both read the same column widths.
 */
@Composable
fun <T, C> renderTable(
    items: SnapshotStateList<T>,
    columns: SnapshotStateList<C>,
    tableState: TableState,
    modifier: Modifier,
    contentModifier: Modifier = Modifier,
    headerCellModifier: @Composable (C) -> Modifier,
    headerModifier: Modifier,
    rowModifier: @Composable (T) -> Modifier,
    cellModifier: Modifier,
    listState: LazyListState,
    scrollState: ScrollState = rememberScrollState(),
    reorderState: ReorderableLazyListState,
    rowKeyProvider: RowKeyProvider,
    columnIndex: (C) -> Int,
    reorderEnabled: Boolean,
    leadingCell: @Composable (T) -> Unit,
    headerCell: (@Composable (C) -> Unit)?,
    cell: @Composable (C, T) -> Unit,
) {
  // The whole table is keyed on its state and on the reorder mode
  key(tableState, reorderEnabled) {
    // horizontalScroll comes after fillMaxWidth, so the box fills its parent while the content
    // inside may be wider and scroll sideways.
    Box(modifier = modifier.fillMaxWidth().then(Modifier.horizontalScroll(scrollState))) {
      // Measured width of the row list, used as the width of the dividers
      val tableWidthState = remember(columns) { mutableStateOf(0) }
      val density = LocalDensity.current
      // remember(columns) above resets the width to 0 when a different columns list is passed;
      // here pixels become Dp, e.g. 720 px at density 2 gives 360.dp.
      val tableWidth = remember(tableWidthState.value, density) {
        with(density) { tableWidthState.value.toDp() }
      }
      Column(modifier = contentModifier) {
        // Header and body share one Column inside the scrolling box, so they scroll sideways
        // together.
        renderHeaderRow(
          headerCell = headerCell,
          headerModifier = headerModifier,
          columns = columns,
          headerCellModifier = headerCellModifier,
          tableState = tableState,
          tableWidth = tableWidth,
          columnIndex = columnIndex
        )
        // The list reports its measured width back into tableWidthState, which then sizes the
        // header and row dividers; until the first measure that width is 0.
        renderContentArea(
          items = items,
          columns = columns,
          reorderEnabled = reorderEnabled,
          reorderState = reorderState,
          listState = listState,
          rowKeyProvider = rowKeyProvider,
          rowModifier = rowModifier,
          cellModifier = cellModifier,
          cell = cell,
          leadingCell = leadingCell,
          tableState = tableState,
          tableWidth = tableWidth,
          onSizeChanged = { size -> tableWidthState.value = size.width },
          columnIndex = columnIndex
        )
      }
    }
  }
}

/**
 * Renders the table header; nothing is shown without a header cell.
 */
@Composable
fun <C> renderHeaderRow(
  headerCell: (@Composable (C) -> Unit)?,
  headerModifier: Modifier,
  columns: SnapshotStateList<C>,
  headerCellModifier: @Composable (C) -> Modifier,
  tableState: TableState,
  tableWidth: Dp,
  columnIndex: (C) -> Int,
) {
  // With no headerCell, both the header row and its divider are skipped and headerCellModifier is
  // never called.
  if (headerCell != null) {
    Column {
      Row(modifier = headerModifier, verticalAlignment = Alignment.CenterVertically) {
        // Empty cell above the leading column
        Box(modifier = spanModifier(Modifier, tableState.columnWidths, -1))
        // columnIndex maps each column to its key in columnWidths, so the header and body cells of
        // one column share a single width.
        for (column in columns) {
          Box(
            modifier = spanModifier(
              Modifier.animateContentSize().then(headerCellModifier(column)),
              tableState.columnWidths,
              columnIndex(column)
            )
          ) {
            headerCell(column)
          }
        }
      }
      // The divider spans the measured list width, not the header's own width.
      Divider(modifier = Modifier.width(tableWidth), color = LocalAppColors.current.divider)
    }
  }
}

/**
 * Renders the table content
 */
@Composable
fun <T, C> renderContentArea(
  items: SnapshotStateList<T>,
  columns: SnapshotStateList<C>,
  reorderEnabled: Boolean,
  reorderState: ReorderableLazyListState,
  listState: LazyListState,
  rowKeyProvider: RowKeyProvider,
  rowModifier: @Composable (T) -> Modifier,
  cellModifier: Modifier,
  cell: @Composable (C, T) -> Unit,
  leadingCell: @Composable (T) -> Unit,
  tableState: TableState,
  tableWidth: Dp,
  onSizeChanged: (IntSize) -> Unit,
  columnIndex: (C) -> Int,
) {
  // The size listener is always attached; the reorder modifiers are added only in reorder mode.
  var listModifier = Modifier.onSizeChanged(onSizeChanged)
  if (reorderEnabled) {
    listModifier = listModifier
      .reorderable(reorderState)
      .detectReorderAfterLongPress(reorderState)
  }
  LazyColumn(modifier = listModifier, state = listState) {
    // The same rowKeyProvider key is given to the lazy list and to ReorderableItem, so the drag
    // state follows the right row when items move.
    items(items, key = { item -> rowKeyProvider.keyOf(item) }) { item ->
      if (reorderEnabled) {
        // isDragging from ReorderableItem drives the shadow, the highlight and the hidden divider
        // in renderElevatedCell.
        ReorderableItem(reorderState, key = rowKeyProvider.keyOf(item)) { isDragging ->
          renderElevatedCell(
            item, isDragging, rowModifier, tableState, leadingCell,
            columns, columnIndex, cellModifier, cell, tableWidth
          )
        }
      } else {
        // Without reordering, rows render as never dragged: no shadow, default background, divider
        // always shown.
        renderElevatedCell(
          item, false, rowModifier, tableState, leadingCell,
          columns, columnIndex, cellModifier, cell, tableWidth
        )
      }
    }
  }
}

/**
 * Renders one row of the table; it is raised and highlighted while dragged.
 */
@Composable
fun <T, C> renderElevatedCell(
  item: T,
  isDragging: Boolean,
  rowModifier: @Composable (T) -> Modifier,
  tableState: TableState,
  leadingCell: @Composable (T) -> Unit,
  columns: List<C>,
  columnIndex: (C) -> Int,
  cellModifier: Modifier,
  cell: @Composable (C, T) -> Unit,
  tableWidth: Dp,
) {
  // The elevation animates between 0 and 16 dp instead of jumping when a drag starts or ends.
  val elevation = animateDpAsState(if (isDragging) 16.dp else 0.dp, label = "Elevation")
  val backgroundColor = if (isDragging) {
    LocalAppColors.current.draggedRowBackground
  } else {
    MaterialTheme.colors.background
  }

  Column(
    modifier = Modifier
      .shadow(elevation.value)
      .background(backgroundColor)
  ) {
    // Every row is at least 60 dp tall, and taller if a cell needs it.
    Row(
      modifier = rowModifier(item).heightIn(min = 60.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Box(modifier = spanModifier(Modifier, tableState.columnWidths, -1)) {
        leadingCell(item)
      }
      for (column in columns) {
        Box(
          modifier = spanModifier(Modifier.animateContentSize(), tableState.columnWidths, columnIndex(column))
            .then(cellModifier)
        ) {
          cell(column, item)
        }
      }
    }
    // While a row is dragged its divider is hidden, and only the shadow marks its edges.
    if (!isDragging) {
      Divider(modifier = Modifier.width(tableWidth), color = LocalAppColors.current.divider)
    }
  }
}

/**
 * Applies the stored width of the given column; -1 is the leading column.
 */
fun spanModifier(modifier: Modifier, columnWidths: SnapshotStateMap<Int, Int>, columnIndex: Int): Modifier {
  // The box takes the wider of the stored width and the content, and wider content stores its width
  // for the column. A missing or 0 entry keeps the content's own width. For example, with 120 stored a 90 px label
  // still takes 120 px.
  return modifier.then(
    Modifier.layout { measurable, constraints ->
      val columnWidth = columnWidths[columnIndex] ?: 0
      // When a width is already stored, the minimum width is dropped to 0 so the content measures
      // at its natural size; otherwise the incoming minimum stays.
      val columnConstraints = constraints.copy(
        minWidth = constraints.minWidth.let { if (columnWidth > 0) 0 else it },
        maxWidth = constraints.maxWidth
      )
      val placeable = measurable.measure(columnConstraints)
      // The stored width only grows. If a header measures 90 px and a body cell in that column
      // later measures 140 px, 140 is stored and the header is laid out at 140 from then on.
      val width = maxOf(columnWidth, placeable.width)
      // The map is read and written during layout, so other cells that read this entry are
      // measured again with the new width.
      if (width > columnWidth) columnWidths[columnIndex] = width
      // The content is placed at the top-left corner, and any extra column width stays empty on
      // its right.
      layout(width, placeable.height) {
        placeable.place(0,0)
      }
    }
  )
}
