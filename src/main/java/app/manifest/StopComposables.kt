/*
 * Draws a list of stops as cards in a lazy column, with optional drag reordering from the
 * burnoutcrew reorderable library. StopList owns the list and reorder state and hands the same
 * ReorderableState to every StopCard, so a card's drag handle and the list's long-press detection
 * drive one shared drag. Each card shows a header row, then detail and address sections whose
 * fields are switched on by membership of a ManifestColumn in the shared visible-columns list. The
 * overflow menu is built on each composition as a list of composable lambdas that all close over
 * one expanded flag, and choosing an item closes the menu before running its callback.
 */
package app.manifest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Article
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.stoplist.StopListUiState
import app.ui.common.ScrollToTopButton
import app.ui.compose2.AddressLines
import app.ui.compose2.AppTheme
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Lays out one stop; the elevation rises from 2dp to 8dp when expanded. A click anywhere on the
 * card reports the stop through onClick, while the menu receives onLongClick, onSwipeComplete,
 * onToggleExpand and actionMenu as its move, action, call and break callbacks.
 */
@Composable
fun StopCard(
    stop: StopDisplay,
    visibleColumns: SnapshotStateList<ManifestColumn>,
    isExpanded: Boolean,
    isSelected: Boolean,
    reorderableState: ReorderableState<*>,
    isDraggable: Boolean,
    isDark: Boolean,
    onClick: (StopDisplay) -> Unit,
    onLongClick: (StopDisplay) -> Unit,
    onSwipeComplete: (StopDisplay) -> Unit,
    onToggleExpand: (StopDisplay) -> Unit,
    actionMenu: (StopDisplay, Int) -> Unit,
) {
    AppTheme(false) {
        // isDark picks onSurface as the card background instead of surface; both colors are read
        // inside the AppTheme block just opened, so they come from that theme.
        val bgColor = if (isDark)
            MaterialTheme.colors.onSurface
        else
            MaterialTheme.colors.surface

        val elevation = if (isExpanded) 8.dp
                       else 2.dp

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickable { onClick(stop) },
            backgroundColor = bgColor,
            elevation = elevation
        ) {
            Column(
                modifier = Modifier.padding(12.dp)
            ) {
                // Header row with icons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The handle is left out when dragging is off, so no immediate drag can start
                    // from the card.
                    if (isDraggable) {
                        DragHandle(reorderableState = reorderableState)
                    }

                    SelectionIndicator(selected = isSelected)

                    // The weighted spacer takes all leftover width, pushing the menu button to the
                    // far end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // collapsed is the inverse of isExpanded and decides whether the menu offers
                    // the scan entry or the code and attempted entries.
                    buildActionMenu(
                        stop = stop,
                        collapsed = !isExpanded,
                        onMove = onLongClick,
                        onAction = onSwipeComplete,
                        onCall = onToggleExpand,
                        onBreak = actionMenu
                    )
                }

                // Details section
                StopDetailsSection(
                    stop = stop,
                    columns = visibleColumns
                )

                // Address section
                AddressSection(
                    stop = stop,
                    columns = visibleColumns
                )
            }
        }
    }
}

/**
 * Shows a checked circle for a selected stop and an empty circle otherwise.
 */
@Composable
fun SelectionIndicator(selected: Boolean) {
    Icon(
        imageVector = if (selected) Icons.Outlined.CheckCircle
                     else Icons.Outlined.Circle,
        contentDescription = "Selection indicator",
        modifier = Modifier.padding(12.dp)
    )
}

/**
 * detectReorder starts a drag as soon as the handle is pressed, unlike the long-press detector
 * that StopList puts on the whole list; minimumInteractiveComponentSize gives the small icon at
 * least the Material minimum touch target.
 */
@Composable
fun DragHandle(
    reorderableState: ReorderableState<*>
) {
    Icon(
        imageVector = Icons.Filled.DragHandle,
        contentDescription = "Drag to reorder",
        modifier = Modifier
            .minimumInteractiveComponentSize()
            .padding(4.dp)
            .detectReorder(reorderableState)
    )
}

/**
 * Turns the visible-column list into one flag per field: a field shows only while its
 * ManifestColumn is in the list, so removing NOTES hides notes on every card, since all cards read
 * the same list. compact is always false here.
 */
@Composable
fun StopDetailsSection(
    stop: StopDisplay,
    columns: SnapshotStateList<ManifestColumn>
) {
    StopDetails(
        stop = stop,
        showSequence = ManifestColumn.SEQUENCE in columns,
        showClassification = ManifestColumn.CLASSIFICATION in columns,
        showStopType = ManifestColumn.STOP_TYPE in columns,
        showSubmit = ManifestColumn.COMPLETED in columns,
        showTime = ManifestColumn.TIME_COMMIT in columns,
        showSid = ManifestColumn.SID in columns,
        showPackages = ManifestColumn.TOTAL_PACKAGES in columns,
        showNotes = ManifestColumn.NOTES in columns,
        showInstructions = ManifestColumn.INSTRUCTIONS in columns,
        showSignature = ManifestColumn.SIGNATURE in columns,
        showUnread = ManifestColumn.NEW in columns,
        compact = false
    )
}

/**
 * Same membership rule for the address block; each address line has its own column, so ZIP can be
 * shown while CITY is hidden.
 */
@Composable
fun AddressSection(
    stop: StopDisplay,
    columns: SnapshotStateList<ManifestColumn>
) {
    AddressLines(
        stop = stop,
        showName = ManifestColumn.RECIPIENT in columns,
        showLine1 = ManifestColumn.ADDRESS in columns,
        showLine2 = ManifestColumn.ADDRESS_TWO in columns,
        showZip = ManifestColumn.ZIP in columns,
        showCity = ManifestColumn.CITY in columns
    )
}

/**
 * Collects the menu entries first and only then decides whether to draw a button, so the button
 * exists only when at least one entry applies.
 */
@Composable
fun buildActionMenu(
    stop: StopDisplay,
    collapsed: Boolean,
    onMove: (StopDisplay) -> Unit,
    onAction: (StopDisplay) -> Unit,
    onCall: (StopDisplay) -> Unit,
    onBreak: (StopDisplay, Int) -> Unit
) {
    // Remembered at this call site, so each card keeps its own open flag across recompositions;
    // every entry shares it so any of them can close the menu.
    val expanded = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition, so the entries follow the stop's current fields.
    val menuItems = ArrayList<@Composable () -> Unit>()

    // A completed stop gets no action entries but can still show the flagged, instructions and
    // notes entries below.
    if (!stop.stopCompleted) {
        // Trace: an uncompleted, collapsed stop gets one scan entry; once expanded it gets the
        // code entry and the attempted entry instead.
        if (collapsed) {
            menuItems.addMenuItem(
                expanded = expanded,
                stringRes = stop.actionScanDelivery,
                iconRes = R.drawable.ic_scan,
                onClick = { onMove(stop) }
            )
        } else {
            menuItems.addMenuItem(
                expanded = expanded,
                stringRes = stop.actionCode(false),
                iconRes = R.drawable.ic_code,
                onClick = { onAction(stop) }
            )
            menuItems.addMenuItem(
                expanded = expanded,
                stringRes = R.string.action_attempted,
                iconRes = R.drawable.ic_attempt,
                onClick = { onCall(stop) }
            )
        }
    }

    // These info entries pass their own string resource id as the Int, so the receiver can tell
    // flagged, instructions and notes apart by that id.
    if (stop.addressFlagged) {
        menuItems.addMenuItem(
            expanded = expanded,
            stringRes = R.string.flagged,
            icon = Icons.Outlined.Flag,
            onClick = { onBreak(stop, R.string.flagged) }
        )
    }

    // Null and empty instructions both leave this entry out; notes below follow the same rule.
    if (!stop.instructions.isNullOrEmpty()) {
        menuItems.addMenuItem(
            expanded = expanded,
            stringRes = R.string.instructions,
            icon = Icons.Outlined.Info,
            onClick = { onBreak(stop, R.string.instructions) }
        )
    }

    if (!stop.notes.isNullOrEmpty()) {
        menuItems.addMenuItem(
            expanded = expanded,
            stringRes = R.string.notes,
            icon = Icons.Outlined.Article,
            onClick = { onBreak(stop, R.string.notes) }
        )
    }

    // Nothing to offer: no menu button at all
    if (menuItems.isEmpty()) {
        // Returning here emits nothing, so the header row ends in empty space left by the spacer.
        return
    }

    IconButton(
        onClick = { expanded.value = true },
        modifier = Modifier.padding(top = 0.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null
        )
        // The menu is placed inside the button's content so it opens at the button; tapping
        // outside clears the shared flag.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Each stored lambda runs here, inside the menu's scope, which is where its
            // DropdownMenuItem is emitted.
            menuItems.forEach { it() }
        }
    }
}

/**
 * Stores a deferred composable instead of composing now, because buildActionMenu needs the entry
 * count before drawing anything; callers pass either iconRes or icon.
 */
private fun ArrayList<@Composable () -> Unit>.addMenuItem(
    expanded: MutableState<Boolean>,
    stringRes: Int,
    iconRes: Int? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    add { MenuItem(expanded, stringRes, iconRes, icon, onClick) }
}

@Composable
fun MenuItem(
    expanded: MutableState<Boolean>,
    stringRes: Int,
    iconRes: Int?,
    icon: ImageVector?,
    onClick: () -> Unit
) {
    // Clearing expanded first closes the menu whichever entry was chosen, before the entry's own
    // callback runs.
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            onClick()
        }
    ) {
        // A drawable resource wins when both icon kinds are given; with neither, only the text is
        // shown.
        when {
            iconRes != null -> Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
            icon != null -> Icon(
                imageVector = icon,
                contentDescription = null
            )
        }
        Text(stringResource(stringRes))
    }
}

/**
 * Feeds StopListUiState to the cards: stops, columns, expansion and selection come from the state,
 * and every user event goes straight out through the callbacks.
 */
@Composable
fun StopList(
    state: StopListUiState,
    onStopClick: (StopDisplay) -> Unit,
    onStopLongClick: (StopDisplay) -> Unit,
    onSwipeComplete: (StopDisplay) -> Unit,
    onToggleExpand: (StopDisplay) -> Unit,
    onAction: (StopDisplay, Int) -> Unit,
    onMove: (Int, Int) -> Unit,
    onDragEnd: (Int, Int) -> Unit,
    onScrollToTopClick: () -> Unit
) {
    // Switching reordering on or off rebuilds the list from scratch
    key(state.reorderEnabled) {
        // Created inside the key block, so toggling reordering also starts a fresh list state
        // scrolled back to the top.
        val listState = rememberLazyListState()
        // Remembered per onMove so the reorder state gets a stable lambda that unwraps
        // ItemPosition to plain indexes, for example a step from index 2 to index 1 becomes
        // onMove(2, 1).
        val onMoveItem = remember(onMove) {
            { from: ItemPosition, to: ItemPosition -> onMove(from.index, to.index) }
        }
        // onMove fires for each step of a drag, while onDragEnd receives the start and end indexes
        // once the drag finishes.
        val reorderState = rememberReorderableLazyListState(
            onMove = onMoveItem,
            listState = listState,
            onDragEnd = onDragEnd
        )
        // With reordering off, the plain Modifier adds no drag detection at all.
        val reorderModifier = if (state.reorderEnabled) {
            Modifier
                .reorderable(reorderState)
                .detectReorderAfterLongPress(reorderState)
        } else {
            Modifier
        }

        LazyColumn(
            modifier = Modifier
                .padding(8.dp)
                .alpha(1f)
                .then(reorderModifier),
            state = listState
        ) {
            // No key is passed, so items are keyed by position; all cards share one reorderState
            // and one column list, and isDark is passed as false, so cards use the surface color.
            items(state.stops) { stop ->
                StopCard(
                    stop = stop,
                    visibleColumns = state.columns,
                    isExpanded = state.isExpanded(stop),
                    isSelected = state.isSelected(stop),
                    reorderableState = reorderState,
                    isDraggable = state.reorderEnabled,
                    isDark = false,
                    onClick = onStopClick,
                    onLongClick = onStopLongClick,
                    onSwipeComplete = onSwipeComplete,
                    onToggleExpand = onToggleExpand,
                    actionMenu = onAction
                )
            }
        }

        // Remembered per listState, so the suspend lambda is rebuilt only when the keyed block
        // makes a new list state; it animates to the first item.
        val scrollToTop = remember<suspend () -> Unit>(listState) {
            { listState.animateScrollToItem(0) }
        }
        // Visibility comes from state.showScrollToTop; the button receives both the click callback
        // and the scroll action.
        ScrollToTopButton(state.showScrollToTop, onScrollToTopClick, scrollToTop)
    }
}
