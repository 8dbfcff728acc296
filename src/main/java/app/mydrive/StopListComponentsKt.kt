/*
 * Draws the stop list screen and the card shown for each stop, and registers the screen as a
 * navigation destination. stopListRoute gets a StopsListViewModel from Koin and passes it to
 * StopListScreen. StopListScreen collects the stop state and wires the view model's handlers into
 * StopListContent, the sort and filter menus, the dialogs and the event observers. Each card
 * stacks showStopInfo, showStopDetails, showStopFlags and showStopRow. actionButtons offers the
 * same scan, deliver and attempt callbacks as an overflow menu, and every callback receives only
 * the stop's id.
 */
package app.mydrive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.analytics.TrackScreenView
import app.common.R
import app.route.menu.FilterHandlerContent as FilterMenu
import app.route.menu.StopSortMenuHost as SortMenu
import app.ui.compose2.StopActionButton as ActionButton
import app.ui.compose.BackPressHandler
import app.ui.compose2.Caption
import app.ui.compose2.ToolbarComposables.ViewModelScreen as CustomTopAppBar
import app.ui.compose2.CollectEvents as ObserveEvents
import app.ui.compose2.ScreenSettings
import app.ui.compose.StopCard
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState
import app.ui.compose.StopNoteFlag
import app.ui.compose2.StopTime as StopStatusFlag
import app.ui.compose2.TimeWindowChip as StopTimeWindowFlag
import app.ui.compose2.StopTypeLabel as StopTypeFlag
import app.ui.compose2.isLargeScreen
import app.ui.compose2.spacerHeight8
import app.ui.divider.SpacerForDivider
import app.ui.menu.addMenuItem
import app.mainviewmodel.MainViewModel as ViewModelRegistry
import app.mydrive.showStopSheet as StopListContent
import app.ui.compose2.ScreenDialogs as StopListDialogs
import app.ui.compose2.TagChip as TagRow
import com.talsatro.base.api.models.packages.SignatureLevel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Builds an overflow menu of actions for one stop. A completed stop adds no entries, so nothing is
 * drawn. With switchEnabled true, only the scan entry is added. Otherwise deliver and attempt
 * entries are added, and both of their labels depend on editable.
 */
@Composable
fun actionButtons(
    stop: StopDisplay,
    switchEnabled: Boolean,
    editable: Boolean,
    onScan: (Long) -> Unit,
    onDeliver: (Long) -> Unit,
    onAttempt: (Long) -> Unit
) {
    // remember keeps the expanded flag across recompositions, and every entry added below receives
    // this same flag.
    val menuExpanded = remember { mutableStateOf(false) }
    // The list is rebuilt on every recomposition and holds composable lambdas that are invoked
    // only inside the DropdownMenu.
    val actions = ArrayList<@Composable () -> Unit>()
    if (!stop.stopCompleted) {
        if (switchEnabled) {
            actions.addMenuItem(menuExpanded, stop.actionScanDelivery, 2131231121, null) { onScan(stop.id) }
        } else {
            val actionDelivered = stop.getActionCode(editable)
            actions.addMenuItem(menuExpanded, actionDelivered, 2131231230, null) { onDeliver(stop.id) }
            val actionAttempted = if (editable) R.string.action_attempted_and_go else R.string.action_attempted
            actions.addMenuItem(menuExpanded, actionAttempted, 2131231229, null) { onAttempt(stop.id) }
        }
    }
    // Nothing to offer, so no overflow menu is shown
    if (actions.isEmpty()) {
        return
    }
    // Tapping the icon sets the shared flag, and a dismiss request clears it again.
    IconButton(
        onClick = { menuExpanded.value = true },
        modifier = Modifier.padding(top = 0.dp)
    ) {
        Icon(Icons.Filled.MoreVert, "More Actions", Modifier.padding(4.dp))
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false }
        ) {
            // Entries are emitted in insertion order, so scan appears alone, or deliver appears
            // above attempt.
            actions.forEach { it() }
        }
    }
}

/**
 * Shows the recipient line only when it is non-null and non-empty. Both address lines are always
 * drawn.
 */
@Composable
fun showStopInfo(stop: StopDisplay) {
    spacerHeight8()
    val recipient = stop.recipient
    if (!recipient.isNullOrEmpty()) {
        Caption(recipient)
    }
    Caption(stop.fullStreetAddress)
    Caption(stop.displayAddress)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showStopDetails(stop: StopDisplay) {
    // FlowRow wraps the headers onto further lines when the width runs out, with 6dp between items
    // and 4dp between lines.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        val packageCount = stop.totalPackages
        // packageCount is both the quantity that selects the plural form and the format argument,
        // so 1 and 3 can produce different wording.
        showSectionHeader(pluralStringResource(2131755019, packageCount, packageCount))
        val note = stop.notes
        // Each optional header passes true, so a divider spacer precedes it. The package count
        // header never gets one.
        if (!note.isNullOrEmpty()) {
            showSectionHeader(stringResource(2131886952), true)
        }
        val instructions = stop.instructions
        if (!instructions.isNullOrEmpty()) {
            showSectionHeader(stringResource(2131886547), true)
        }
        val reference = stop.sidInfo.sid
        if (!reference.isNullOrEmpty()) {
            // The reference is inserted as a format argument of the string resource, and only when
            // it is non-empty.
            showSectionHeader(stringResource(2131887032, reference), true)
        }
        // Any signature level other than NONE adds this header.
        if (stop.signatureLevel != SignatureLevel.NONE) {
            showSectionHeader(stringResource(2131887120), true)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showStopFlags(stop: StopDisplay) {
    // Flags are laid out in a fixed order: type, time window, note, status, then tags.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        StopTypeFlag(stop)
        StopTimeWindowFlag(stop)
        StopNoteFlag(stop)
        StopStatusFlag(stop)
        TagRow(stop)
    }
}

@Composable
fun StopListScreen(
    viewModel: StopsListViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onNavigate: () -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Until the flow emits, the screen renders an empty StopDisplayListState().
    val stopListState by viewModel.stopsFlow.collectAsState(StopDisplayListState())
    CustomTopAppBar(
        viewModel,
        settings = ScreenSettings(includeAppbar = false)
    ) { paddingValues ->
        Box(Modifier.fillMaxSize()) {
            val filterHandler = viewModel.filterHandler
            // The count is read on each recomposition and handed down as a plain value.
            val activeFilterCount = filterHandler.resultCount.value
            val searchText = viewModel.searchText
            val sortHandler = viewModel.sortMenuHandler
            // The arguments are positional, so their order must match StopListContent's parameter
            // list. Handlers are passed as method references, so the content calls back into the
            // view model and the menu handlers directly.
            StopListContent(
                stopListState,
                listState,
                paddingValues,
                searchText,
                activeFilterCount,
                viewModel::handleSearchTextChanged,
                viewModel::clearPressed,
                onBack,
                filterHandler::openMenu,
                sortHandler::showSortMenu,
                viewModel::goToOnMapPressed,
                viewModel::removeStop,
                viewModel::scrollToStop,
                viewModel::selectStop
            )
            // The menus come after the content inside the Box, so they are drawn above it.
            SortMenu(sortHandler, true)
            FilterMenu(filterHandler)
        }
        // Each emission scrolls the list back to its first item. This is launched on scope because
        // animateScrollToItem suspends.
        ObserveEvents(viewModel.animateToStopFlow) {
            scope.launch { listState.animateScrollToItem(0) }
        }
        StopListDialogs(viewModel, onDone)
        // Navigation events carry nothing used here; each one simply calls onNavigate.
        ObserveEvents(viewModel.navigationEvents) {
            onNavigate()
        }
        TrackScreenView("Stops")
        BackPressHandler(viewModel, onBack)
    }
}

/**
 * One stop card: address lines, detail headers, flags, and the action row passed the same switch,
 * edit and callback values.
 */
@Composable
fun showStopItemRow(
    stop: StopDisplay,
    switchEnabled: Boolean,
    editable: Boolean,
    onScan: (Long) -> Unit,
    onDeliver: (Long) -> Unit,
    onAttempt: (Long) -> Unit,
    onGo: (StopDisplay) -> Unit
) {
    StopCard(false) {
        showStopInfo(stop)
        showStopDetails(stop)
        showStopFlags(stop)
        showStopRow(stop, switchEnabled, editable, onScan, onDeliver, onAttempt)
    }
}

/**
 * Registers the "stopList" destination. The registry is supplied to Koin as a construction
 * parameter for the view model.
 */
fun NavGraphBuilder.stopListRoute(
    viewModelRegistry: ViewModelRegistry,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onNavigate: () -> Unit
) {
    composable("stopList") {
        val viewModel = koinViewModel<StopsListViewModel>(parameters = { parametersOf(viewModelRegistry) })
        StopListScreen(viewModel, onBack, onDone, onNavigate)
    }
}

/**
 * Header text is uppercased and sized 18sp on large screens or 14sp otherwise, with an optional
 * divider spacer above it.
 */
@Composable
fun showSectionHeader(text: String, showDivider: Boolean = false) {
    if (showDivider) {
        SpacerForDivider()
    }
    Text(
        text.uppercase(),
        style = MaterialTheme.typography.bodyMedium.copy(fontSize = if (isLargeScreen()) 18.sp else 14.sp)
    )
}

/**
 * Inline action buttons for an unfinished stop. A completed stop returns early and leaves no row.
 */
@Composable
fun showStopRow(
    stop: StopDisplay,
    switchEnabled: Boolean,
    editable: Boolean,
    onScan: (Long) -> Unit,
    onDeliver: (Long) -> Unit,
    onAttempt: (Long) -> Unit
) {
    if (stop.stopCompleted) {
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // The scan button is enabled by editable, while deliver and attempt use its negation, so
        // only one of the two groups is enabled at a time.
        ActionButton(stop.actionScanDelivery, 2131231121, editable) { onScan(stop.id) }
        // Here the deliver label comes from switchEnabled, whereas the overflow menu derives it
        // from editable.
        val actionDelivered = stop.getActionCode(switchEnabled)
        val otherActionsEnabled = !editable
        ActionButton(actionDelivered, 2131231230, otherActionsEnabled) { onDeliver(stop.id) }
        // The attempted label is also chosen by switchEnabled in this row.
        val actionAttempted = if (switchEnabled) R.string.action_attempted_and_go else R.string.action_attempted
        ActionButton(actionAttempted, 2131231229, otherActionsEnabled) { onAttempt(stop.id) }
    }
}
