package app.manifest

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
import androidx.compose.ui.res.vectorResource
import app.admin.EditStopCallback
import app.document.NavigationLambda
import app.mainviewmodel.MainViewModel
import app.navigation.AppNavigator
import app.ui.compose2.ActionItem
import app.ui.compose2.BadgeColors
import app.ui.compose2.CollectEvents
import app.manifest.ManifestComposeEffect
import app.ui.compose2.OverflowMode
import app.ui.compose2.ScreenContent
import app.ui.compose2.ScreenDialogs
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SectionedItems
import app.ui.compose2.isTabletLayout
import com.talsatro.android.R
import org.koin.androidx.compose.koinViewModel

/**
 * Back is handled in two places: the system back button and the top-bar up action. In edit mode
 * both go to viewModel.onBackPressed(); otherwise only the up action calls onBack directly.
 */
@Composable
fun ManifestScreen(
    mainViewModel: MainViewModel,
    onBack: AppNavigator,
    navigator: NavigationLambda,
    editCallback: EditStopCallback,
    action: ManifestScreenAction,
) {
    val viewModel: ManifestViewModel = koinViewModel()

    val bannerState by mainViewModel.bannerState.collectAsState()

    // This holder is remembered across recompositions and shared with ManifestList. Its value is
    // passed as isPod, so while it is true the action titles are hidden.
    val showDetails = remember { mutableStateOf(false) }

    val uiState = viewModel.state.collectAsState()

    // A null state counts as not editing, so a screen that has not loaded shows the normal
    // actions.
    val isEditing: Boolean = (uiState.value?.editMode == true)

    // This always intercepts the system back button, in and out of edit mode, leaving the outcome
    // to the view model.
    BackHandler { viewModel.onBackPressed() }

    ScreenContent(
        mainViewModel = viewModel,
        titleRestoreID = if (isEditing) R.string.Manifest else R.string.manifest,
        onOffNavigateToService = {
            if (isEditing) viewModel.onBackPressed() else onBack.navigateBack()
        },
        // Second flag is only set while a state is loaded and the screen is not in reorder mode.
        settings = ScreenSettings(true, uiState.value?.editMode == false),
        bannerState = bannerState,
        actions = { manifestActions(isEditing, viewModel, showDetails.value) },
    ) {
        ManifestList(viewModel, action, uiState, mainViewModel, showDetails)
    }

    ManifestComposeEffect(viewModel)

    // Stop-edit events are collected only on non-tablet layouts. On tablets nothing here forwards
    // them to editCallback.
    if (!isTabletLayout()) {
        CollectEvents(viewModel.events) { stop -> editCallback.editStop(stop) }
    }

    // Finishing a dialog here navigates up rather than calling onBack.
    ScreenDialogs(viewModel) { navigator.navigateUp() }
}

@Composable
fun manifestActions(
    isEditing: Boolean,
    vm: ManifestViewModel,
    isPod: Boolean,
) {
    val filterState = vm.filterState

    // Outside edit mode there are five actions, each overflowing only if needed. In reorder mode
    // view settings and help always overflow, and Done is marked hidden.
    val items = if (!isEditing) {
        val first = listOf(
            ActionItem(
                id = R.string.scan,
                icon = ImageVector.vectorResource(R.drawable.ic_scan),
                overflowMode = OverflowMode.IF_NECESSARY,
                hideTitle = isPod,
            ) {
                vm.scanPressed()
            },
            ActionItem(
                id = R.string.move,
                icon = ImageVector.vectorResource(R.drawable.ic_reorder),
                overflowMode = OverflowMode.IF_NECESSARY,
                hideTitle = isPod,
            ) {
                vm.reorderStarted()
            },
            ActionItem(
                id = R.string.filter,
                icon = Icons.Filled.FilterList,
                overflowMode = OverflowMode.IF_NECESSARY,
                hideTitle = isPod,
                badgeCount = filterState.activeCount.value,
                badgeColors = BadgeColors(Color(0xFF0277BD), Color.White),
            ) {
                vm.onFilterPressed()
            },
            ActionItem(
                id = R.string.sort,
                icon = ImageVector.vectorResource(R.drawable.ic_sort),
                overflowMode = OverflowMode.IF_NECESSARY,
                compact = !isTabletLayout(),
                hideTitle = isPod,
            ) {
                vm.onSortPressed()
            },
            ActionItem(
                id = R.string.view_settings,
                icon = ImageVector.vectorResource(R.drawable.ic_view_settings),
                overflowMode = OverflowMode.IF_NECESSARY,
                hideTitle = isPod,
            ) {
                vm.onViewSettingPressed()
            },
        )
        first
    } else {
        val second = listOf(
            ActionItem(
                id = R.string.view_settings,
                icon = ImageVector.vectorResource(R.drawable.ic_view_settings),
                overflowMode = OverflowMode.ALWAYS_OVERFLOW,
                hideTitle = isPod,
            ) {
                vm.onViewSettingPressed()
            },
            ActionItem(
                id = R.string.Done,
                icon = null,
                overflowMode = OverflowMode.IF_NECESSARY,
                hidden = true,
                hideTitle = isPod,
            ) {
                vm.reorderCompletePressed()
            },
            ActionItem(
                id = R.string.help,
                icon = ImageVector.vectorResource(R.drawable.ic_help),
                overflowMode = OverflowMode.ALWAYS_OVERFLOW,
                hideTitle = isPod,
            ) {
                vm.onHelpPressed()
            }
        )
        second
    }
    // The active filter count goes here as well as onto the filter badge, so both stay in step.
    SectionedItems(
        items,
        3,
        filterState.activeCount.value,
    )
}
