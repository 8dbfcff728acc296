/*
 * Draws the manifest's stops as a sortable, drag-to-reorder table, along with the bottom action
 * bar and a chip helper they share. renderTable builds pixel column widths from each column's
 * default dp size and shares one lazy list state between scrolling and the reorder state. It then
 * hands the columns and rows from ManifestUiState to ReorderableTable. Headers go through
 * renderColumnHeader, which adds a sort arrow, and each body cell goes through renderCell, which
 * picks text, a badge, an icon or action chips by column. User actions leave through callbacks
 * keyed by stop id, and nothing here changes the UI state directly.
 */
package app.manifest

import unnamed.TableState as ColumnWidthState
import ReorderableTable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Domain
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talsatro.base.api.models.manifest.ManifestColumn
import core.FilledChip
import core.LabelBadge
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.StopDisplay
import app.ui.compose2.isTablet
import effects.ScrollToTopEffect
import ui.icons.ArrowDownwardIcon
import ui.icons.ArrowUpwardIcon
import manifeststate.ManifestUiState
import app.manifest.ManifestViewModel.SortState
import app.admin.toLabel
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import app.sid.SidChip
import app.util.isNullOrZero

/**
 * Builds a FilledChip with the secondary colour and medium-weight body2 text, sized for the
 * device. The icon is optional and is loaded as a vector resource only when iconRes is non-null,
 * so label-only chips such as the notes and instructions cells pass no icon.
 */
@Composable
fun renderIconLabel(
    textRes: Int,
    iconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val text = stringResource(textRes)
    val textStyle = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
    // Tablets get 16dp of side padding and a 50dp chip height, and phones get 14dp and 40dp.
    val horizontalPadding = if (isTablet()) 16.dp else 14.dp
    val contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
    val icon = if (iconRes != null) ImageVector.vectorResource(iconRes) else null

    FilledChip(
        text = text,
        icon = icon,
        contentColor = MaterialTheme.colors.secondary,
        iconSpacing = 8.dp,
        contentPadding = contentPadding,
        textStyle = textStyle,
        modifier = Modifier.height(if (isTablet()) 50.dp else 40.dp),
        onClick = onClick
    )
}

/**
 * Shows a row of six evenly spaced icon buttons, each of which only invokes its matching callback.
 * The whole row animates in and out depending on device type and the current selection.
 */
@Composable
fun renderAnimatedBottomBar(
    state: ManifestUiState,
    onSequence: () -> Unit,
    onNew: () -> Unit,
    onDelivered: () -> Unit,
    onAttempted: () -> Unit,
    onVerticalTop: () -> Unit,
    onVerticalBottom: () -> Unit,
) {
    // On tablets the target state is always true, so the bar stays shown whatever the selection
    // is. On phones it follows state.selection.isActive.
    val alwaysVisible = isTablet()

    // When the target flips, the incoming content slides up from half its own height while fading
    // in over 120 ms, and the outgoing content slides down half its height and fades out. The
    // false branch draws nothing, so the bar area empties once the animation ends.
    AnimatedContent(
        targetState = alwaysVisible || state.selection.isActive,
        transitionSpec = {
            (slideInVertically(initialOffsetY = { it / 2 }) + fadeIn(tween(120))) togetherWith
                (slideOutVertically(targetOffsetY = { it / 2 }) + fadeOut(tween(120)))
        },
        label = "Slide in an out bottom bar"
    ) { visible ->
        if (visible) {
            Surface(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onSequence) { Icon(Icons.Filled.Fingerprint, contentDescription = "Sequence") }
                    IconButton(onClick = onNew) { Icon(Icons.Filled.Star, contentDescription = "New") }
                    IconButton(onClick = onDelivered) { Icon(Icons.Filled.Home, contentDescription = "Deliver") }
                    IconButton(onClick = onAttempted) { Icon(Icons.AutoMirrored.Filled.Reply, contentDescription = "Attempt") }
                    IconButton(onClick = onVerticalTop) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Top") }
                    IconButton(onClick = onVerticalBottom) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Bottom") }
                }
            }
        }
    }
}

/**
 * Shows the column's localized name in a row at least 60dp wide. A sort arrow is added only when
 * sortState names this exact column, so at most one header shows an arrow at a time.
 */
@Composable
fun renderColumnHeader(
    column: ManifestColumn,
    sortState: SortState
) {

    Row(
        modifier             = Modifier.padding(horizontal = 8.dp).widthIn(min = 60.dp),
        verticalAlignment    = Alignment.CenterVertically
    ) {
        Text(stringResource(column.nameRes))
        // Show arrow icon if this column is sorted
        if (sortState.manifestColumn == column) {
            // Ascending uses the downward arrow and descending the upward one. Both arrows are
            // 24dp on tablets and 20dp on phones, with a 4dp gap after the name.
            if (sortState.isAscending) {
                Icon(
                    imageVector = ArrowDownwardIcon(),
                    contentDescription = "Ascending",
                    modifier = Modifier.size(if (isTablet()) 24.dp else 20.dp).padding(start = 4.dp)
                )
            } else {
                Icon(
                    imageVector = ArrowUpwardIcon(),
                    contentDescription = "Descending",
                    modifier = Modifier.size(if (isTablet()) 24.dp else 20.dp).padding(start = 4.dp)
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so the table can take Modifier.weight(1f) and fill the vertical space
 * left by its siblings. Column widths are pixels in a snapshot state map, so writes to the map
 * recompose the table. Drag moves and drag ends are forwarded as plain list indices, and every
 * cell action is reported with the stop's id.
 */
@Composable
fun ColumnScope.renderTable(
    state: ManifestUiState,
    onRowClick: (Long) -> Unit,
    onHeaderClick: (ManifestColumn) -> Unit,
    onToggled: (Long) -> Unit,
    onRemoved: (Long) -> Unit,
    onReordered: (Long) -> Unit,
    onColumnClick: (Long, ManifestColumn) -> Unit,
    onMove: (Int, Int) -> Unit,
    onDragEnd: (Int, Int) -> Unit,
    onScrolledToTop: () -> Unit,
) {

    // Default width of every column in pixels, keyed by column id
    val defaultWidths = ManifestColumn.allColumns().map { column ->
        column.id to with(LocalDensity.current) { column.defaultColumnSizeDp.toPx() }.toInt()
    }
    // Remembered without keys, so the default widths are computed only on first composition and
    // later density changes do not reset them. For example, a column whose default is 100dp starts
    // at 200 px at a density of 2.0.
    val columnWidths = remember {
        ColumnWidthState(mutableStateMapOf(*defaultWidths.toTypedArray()))
    }

    val listState = rememberLazyListState()

    // from and to are item infos, reduced here to their indices before calling onMove. The
    // drag-end indices are forwarded unchanged. Passing the same listState keeps dragging and
    // scrolling on one list.
    val reorderState = rememberReorderableLazyListState(
        onMove = { from, to -> onMove(from.index, to.index) },
        listState = listState,
        onDragEnd = { startIndex, endIndex -> onDragEnd(startIndex, endIndex) }
    )

    // The jump to the first item uses scrollToItem, so it is immediate rather than animated.
    ScrollToTopEffect(state.scrollToTop, onScrolledToTop) { listState.scrollToItem(0) }

    // Rows are keyed by stopId and columns by column id, so moving a row keeps its identity. The
    // drag handle's detectReorder is bound to the same reorderState that the table receives, and
    // dragging is allowed only while state.isReordering is true.
    ReorderableTable(
        columns          = state.columnItems,
        items            = state.manifestItems,
        columnWidths     = columnWidths,
        modifier         = Modifier.weight(1f),
        onHeaderClick    = { column -> onHeaderClick(column) },
        headerModifier   = Modifier
            .background(LocalAppColors.current.tableHeader, RectangleShape)
            .padding(horizontal = 8.dp),
        onRowClick       = { item -> onRowClick(item.stopId) },
        rowModifier      = Modifier.padding(horizontal = 8.dp),
        listState        = listState,
        reorderState     = reorderState,
        columnKey        = { column -> column.id },
        rowKey           = { item -> item.stopId },
        reorderEnabled   = state.isReordering,
        rowLeading       = { item ->
            Icon(
                imageVector = Icons.Filled.DragHandle,
                contentDescription = null,
                modifier = Modifier.detectReorder(reorderState)
            )
        },
        headerCell       = { column -> renderColumnHeader(column, state.sortState) },
        cell             = { item, column ->
            renderCell(
                stop           = item,
                column         = column,
                canDeliver     = state.canDeliver,
                onToggled      = onToggled,
                onRemoved      = onRemoved,
                onReordered    = onReordered,
                onSelected     = onColumnClick
            )
        }
    )
}

/**
 * Chooses what one cell shows by switching on the column. Some columns leave the cell empty when
 * there is nothing to show: notes or instructions that are null or empty, and non-business stops
 * in CLASSIFICATION. Others show "-" for a missing value: NEW, the time text, the recipient and
 * the second address line. Taps on notes and instructions go to onSelected with the column
 * attached, so the caller knows which text to open.
 */
@Composable
fun renderCell(
    stop: StopDisplay,
    column: ManifestColumn,
    canDeliver: Boolean,
    onToggled                : (Long) -> Unit,
    onRemoved                : (Long) -> Unit,
    onReordered              : (Long) -> Unit,
    onSelected               : (Long, ManifestColumn) -> Unit,
) {

    when (column) {
        ManifestColumn.SEQUENCE  -> {
            Text(stop.seq.toString())
        }
        ManifestColumn.NOTES -> {
            // The chip appears only when notes are neither null nor empty.
            if (!stop.notes.isNullOrEmpty()) {
                renderIconLabel(
                    textRes = 2131886618,
                    onClick = { onSelected(stop.stopId, ManifestColumn.NOTES) }
                )
            }
        }
        ManifestColumn.INSTRUCTIONS -> {
            // The same rule as notes applies here, but the click reports INSTRUCTIONS.
            if (!stop.instructions.isNullOrEmpty()) {
                renderIconLabel(
                    textRes = 2131886617,
                    onClick = { onSelected(stop.stopId, ManifestColumn.INSTRUCTIONS) }
                )
            }
        }

        ManifestColumn.CLASSIFICATION -> {
            if (stop.isBusiness) Icon(imageVector = Icons.Filled.Domain, contentDescription = "Business")
        }

        ManifestColumn.NEW -> if (stop.isNew) {
            LabelBadge(
                text = stringResource(2131886148),
                backgroundColor = MaterialTheme.colors.primaryVariant,
                contentColor = MaterialTheme.colors.secondaryVariant
            )
        } else Text("-")
        ManifestColumn.TIME_COMMIT ->  Row(verticalAlignment = Alignment.CenterVertically) {
            // The tinted icon is drawn only for express stops, while the time text or "-" appears
            // for every stop.
            if (stop.isExpress) {
                val timeCommitColor = stop.color
                // A null or zero colour falls back to the colour resource, because Color(0) would
                // be fully transparent. Modulate multiplies the image's colours by the tint.
                val tint = if (!timeCommitColor.isNullOrZero()) Color(timeCommitColor!!) else colorResource(2131099728)
                Image(
                    painter = painterResource(2131231086),
                    contentDescription = "Time Commit",
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(tint, BlendMode.Modulate)
                )
            }
            Text(stop.completedTimeText ?: "-")
        }
        ManifestColumn.STOP_TYPE -> Text(stop.stopType.name)
        ManifestColumn.TOTAL_PACKAGES -> Text(stop.totalPackages.toString())
        ManifestColumn.RECIPIENT -> Text(stop.recipient ?: "-")
        ManifestColumn.ADDRESS -> Text(stop.streetAddress)
        ManifestColumn.ADDRESS_TWO -> Text(stop.streetAddressTwo ?: "-")
        ManifestColumn.CITY -> Text(stop.city)
        ManifestColumn.ZIP -> Text(stop.zip)
        ManifestColumn.SID -> SidChip(stop.sidInfo)
        // signatureText holds a string resource id, not display text.
        ManifestColumn.SIGNATURE -> Text(stringResource(stop.signatureText))

        ManifestColumn.COMPLETED -> {
            // Open stops show the deliver action when delivery is possible, otherwise the attempt actions
            val clickable = canDeliver && !stop.stopCompleted
            // At most one of the two chip branches applies. With canDeliver true and an open stop,
            // clickable is true and showAttempt is false, so only the deliver chip shows. With
            // canDeliver false and an open stop, both attempt chips show. A completed stop gets no
            // chips, only its label.
            val showAttempt = !stop.stopCompleted && !clickable
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showAttempt) {
                    // The label resource comes from the stop itself, so its wording can change per
                    // stop. Tapping it passes the stop id to onToggled.
                    renderIconLabel(
                        textRes = stop.attemptedPressed,
                        iconRes = 2131231230,
                        onClick = { onToggled(stop.stopId) }
                    )
                    // The second chip for open stops reports the stop id to onRemoved.
                    renderIconLabel(
                        textRes = 2131886111,
                        iconRes = 2131231229,
                        onClick = { onRemoved(stop.stopId) }
                    )
                }
                if (clickable)
                // Its label also comes from the stop. Tapping it passes the stop id to
                // onReordered.
                renderIconLabel(
                    textRes = stop.deliveredPressed,
                    iconRes = 2131231121,
                    onClick = { onReordered(stop.stopId) }
                )
                if (stop.stopCompleted) {
                    // The completed-stop text comes from toLabel, which is given the current
                    // Android context.
                    val attemptedText = stop.toLabel(LocalContext.current)
                    Text(attemptedText)
                }
            }
        }
    }
}
