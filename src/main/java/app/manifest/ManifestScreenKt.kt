/*
 * Composes the manifest screen and its toolbar. ManifestScreen gets a ManifestViewModel from Koin
 * and collects its state and the main banner state. It passes them to the shared screen scaffold,
 * with the list as content and toolbar actions built by manifestActions. Edit (reorder) mode
 * selects the title, the back behaviour and the set of actions. Around the scaffold it adds the
 * filter menu, effects, an activity launcher, stop-edit events on phones, and dialogs.
 */
package app.manifest

import app.route.menu.FilterHandlerContent
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import app.manifest.StopEditCallback as EditStopCallback
import androidx.navigation.NavController as NavigationLambda
import app.mainviewmodel.MainViewModel
import app.navigation.AppNavigator
import app.ui.compose2.ActionItem
import app.ui.compose2.BadgeColors
import app.ui.compose2.CollectEvents
import app.ui.compose2.ScreenDialogs
import app.ui.compose2.ToolbarComposables.ViewModelScreen as ScreenContent
import app.manifest.ManifestComposeEffect
import app.ui.compose2.OverflowMode
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SectionedItems
import app.ui.compose2.isTablet as isTabletLayout
import com.talsatro.android.R
import com.talsatro.base.api.models.StopFilterConfig
import org.koin.androidx.compose.koinViewModel

@Composable
fun ManifestScreen(
    mainViewModel: MainViewModel,
    onBack: AppNavigator,
    navigator: NavigationLambda,
    editCallback: EditStopCallback,
    action: () -> Any,
) {
    val viewModel: ManifestViewModel = koinViewModel()

    val bannerState by mainViewModel.bannerState.collectAsState()

    // The holder itself goes into ManifestList, and its value reaches manifestActions as isPod, so
    // while it is true every action hides its text label.
    val showDetails = remember { mutableStateOf(false) }

    val uiState = viewModel.state.collectAsState()

    // A state that has not loaded yet (null) counts as not editing.
    val isEditing: Boolean = (uiState.value?.editMode == true)

    // System back always goes to the view model, even outside edit mode, whereas the toolbar
    // button below navigates back itself when not editing.
    BackHandler { viewModel.onBackPressed() }

    ScreenContent(
        viewModel = viewModel,
        titleRes = if (isEditing) R.string.Manifest else R.string.manifest,
        onNavButtonPressed = {
            if (isEditing) viewModel.onBackPressed() else onBack.navigateBack()
        },
        // Second flag is only set while a state is loaded and the screen is not in reorder mode.
        settings = ScreenSettings(true, uiState.value?.editMode == false),
        banner = bannerState,
        actions = { manifestActions(isEditing, viewModel, showDetails.value) },
    ) {
        // The state holder is passed rather than its value, so the list reads the current state
        // when it recomposes.
        ManifestList(viewModel, action, uiState, mainViewModel, showDetails)
    }

    // The stop filter menu that the filter action opens.
    FilterHandlerContent(viewModel.stopFilterHandler)

    ManifestComposeEffect(viewModel)

    // The scan chip's proof of delivery (removeStop) posts PODActivity under 2001, as My Drive's screen collects it.
    app.ui.compose2.RegisterActivityLauncher(viewModel, 2001) {}

    // On tablet layouts these stop events are not collected here, so editCallback is called only
    // on phone layouts.
    if (!isTabletLayout()) {
        CollectEvents(viewModel.scope) { stop -> editCallback.editStop(stop) }
    }

    // The lambda given to the dialogs navigates up through the nav controller.
    ScreenDialogs(viewModel) { navigator.navigateUp() }
}

/**
 * Builds the toolbar actions for the manifest. Normal mode offers scan, move, filter, sort and
 * view settings. Edit mode offers view settings, Done and help. Every label is shown only when
 * isPod is false.
 */
@Composable
fun manifestActions(
    isEditing: Boolean,
    vm: ManifestViewModel,
    isPod: Boolean,
) {
    val filterState = vm.stopFilterHandler
    // Counts the items in the current filter config and starts from StopFilterConfig.RESET until
    // the flow emits. For example, two active filters give a filter badge of 2.
    val activeFilters = filterState.stopFlow.collectAsState(StopFilterConfig.RESET).value.items.size

    val items = if (!isEditing) {
        val first = listOf(
            ActionItem(
                nameRes = R.string.scan,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_scan)),
                overflowMode = OverflowMode.IF_ROOM,
                showText = !isPod,
            ) {
                vm.scanPressed()
            },
            ActionItem(
                nameRes = R.string.move,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_reorder)),
                overflowMode = OverflowMode.IF_ROOM,
                showText = !isPod,
            ) {
                // Move starts reorder mode, and the state update that follows makes isEditing
                // true, which swaps in the second list.
                vm.reorderStarted()
            },
            ActionItem(
                nameRes = R.string.filter,
                icon = rememberVectorPainter(Icons.Filled.FilterList),
                overflowMode = OverflowMode.IF_ROOM,
                showText = !isPod,
                badgeCount = activeFilters,
                badgeColors = BadgeColors(Color(0xFF0277BD), Color.White),
            ) {
                filterState.openMenu()
            },
            ActionItem(
                nameRes = R.string.sort,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_sort)),
                overflowMode = OverflowMode.IF_ROOM,
                showText = !isPod,
            ) {
                vm.onSortPressed()
            },
            ActionItem(
                nameRes = R.string.view_settings,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_view_settings)),
                overflowMode = OverflowMode.IF_ROOM,
                showText = !isPod,
            ) {
                // View settings calls showFilters on the view model, unlike the filter action,
                // which opens the stop filter handler's menu.
                vm.showFilters()
            },
        )
        first
    } else {
        val second = listOf(
            ActionItem(
                nameRes = R.string.view_settings,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_view_settings)),
                overflowMode = OverflowMode.NEVER,
                showText = !isPod,
            ) {
                vm.showFilters()
            },
            ActionItem(
                nameRes = R.string.Done,
                icon = null,
                overflowMode = OverflowMode.IF_ROOM,
                visible = false,
                showText = !isPod,
            ) {
                vm.reorderFinished()
            },
            ActionItem(
                nameRes = R.string.help,
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_help)),
                overflowMode = OverflowMode.NEVER,
                showText = !isPod,
                // The help screen is not in the build yet.
                visible = false,
            ) {
            }
        )
        second
    }
    // The active filter count is passed to SectionedItems along with the chosen items and the
    // number 3.
    SectionedItems(
        items,
        3,
        activeFilters,
    )
}
