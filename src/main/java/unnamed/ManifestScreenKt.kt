/*
 * Builds the manifest screen as a modal bottom-sheet layout whose main content is the stop list,
 * or an empty state when there are no items. The sheet holds a stop sheet that is composed only
 * after a sheet event arrives. ManifestScreenWithBottomSheet wires the view model's methods and
 * the code-selected action objects into ManifestContent as callbacks. It also collects sheet
 * events while the lifecycle is resumed, so that each event disables the menu, marks the dialog
 * visible and opens the sheet. The shared MutableState flags tie the event handler to the close
 * action.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.talsatro.base.api.models.manifest.ManifestColumn
import common.ClearSelectionAction
import common.RefreshAction
import common.ViewModelParameters
import delivery.StopLongClickAction
import kotlinx.coroutines.launch
import app.mainviewmodel.MainViewModel
import manifest.ManifestViewModel
import menus.FilterMenu
import modifiers.screenInsets
import org.koin.androidx.compose.koinViewModel
import planning.StopSheet
import planning.StopSheetViewModel
import reorder.MoveStopAction
import scanning.FilterClickAction
import scanning.SelectAllAction
import sheet.SheetValueCheck
import sorting.SortMenu
import swipe.SwipeStopAction
import timber.log.Timber
import app.ui.compose2.AppTheme
import ui.CollectWithLifecycle
import ui.ResultListener
import ui.rememberResultHandler
import ui.rememberSpringAnimShort

@Composable
fun ManifestEmptyState(showLoader: Boolean) {
    AppTheme(false) {
        EmptyItemsContent(showLoader)
    }
}

/**
 * Picks between the empty state and the list, then adapts the callback shapes that
 * ManifestListContent expects.
 */
@Composable
fun ManifestContent(
    state: ManifestViewModel.ManifestUiState,
    castleScreenTitleRes: Int?,
    onDeliveredPressed: (Long) -> Unit,
    onAttemptedPressed: (Long) -> Unit,
    onScanStopPressed: (Long) -> Unit,
    onColumnClick: (Long, ManifestColumn) -> Unit,
    onStopClick: (Long) -> Unit,
    onStopLongClick: (Long) -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRefresh: () -> Unit,
    onSelectAll: () -> Unit,
    onClearSelection: () -> Unit,
    onMoveStop: (Int, Int) -> Unit,
    onSwipeStop: (Long, Int) -> Unit,
    onDismissPopup: () -> Any
) {
    // An empty list never reaches ManifestListContent. The loader shows only when
    // castleScreenTitleRes is non-null, and here the caller passes the sorter's selected option.
    if (state.manifestItems.isEmpty()) {
        ManifestEmptyState(showLoader = castleScreenTitleRes != null)
        return
    }
    AppTheme(false) {
        // ManifestListContent returns a composable function that is invoked at once with the
        // current composer and a changed-flags value of 0. The column callback is skipped when the
        // column is null, and the dismiss callback's return value is discarded.
        ManifestListContent(
            state,
            onStopClick,
            onStopLongClick,
            onDeliveredPressed,
            onAttemptedPressed,
            onScanStopPressed,
            { id, column -> column?.let { onColumnClick(id, it) } },
            onMoveStop,
            onSwipeStop,
            { onDismissPopup() },
            onClearSelection,
            onSelectAll,
            onSortClick,
            onRefresh,
            onSearchClick,
            onFilterClick
        )(currentComposer, 0)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManifestScreenWithBottomSheet(
    viewModel: ManifestViewModel,
    mainViewModel: MainViewModel,
    state: ManifestViewModel.ManifestUiState,
    menuDisabledState: MutableState<Boolean>
) {
    // The sheet starts hidden, and SheetValueCheck(1) decides which state changes it accepts.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = SheetValueCheck(1)
    )
    // This flag gates the sheet body, so StopSheetViewModel is first requested from Koin only
    // after a sheet event sets it.
    val dialogVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val springAnimShort = rememberSpringAnimShort()
    // Back presses go to ManifestBackAction instead of the default handling.
    BackHandler(onBack = ManifestBackAction(viewModel))
    // Registers a handler for result code 2001 on the view model.
    ResultListener(viewModel, 2001, rememberResultHandler(ManifestResultAction(0)))
    // The visibility log runs on every recomposition of the sheet body, even while the dialog flag
    // is false.
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        Timber.i("VISIBLE: " + (sheetState.currentValue != ModalBottomSheetValue.Hidden))
        if (dialogVisible.value) {
            val sheetViewModel = koinViewModel<StopSheetViewModel>(
                parameters = ViewModelParameters(mainViewModel, 2)
            )
            StopSheet(
                sheetViewModel,
                null,
                false,
                false,
                true,
                SheetCloseAction(scope, sheetState, menuDisabledState, dialogVisible)
            )
        }
    }
    // ManifestScreenLambda(viewModel) takes branch 0, which forwards column clicks to field
    // details. ManifestScreenAction(viewModel, 0) clears the classification popup on dismiss. The
    // menus are composed after the list.
    val sheetContentContent: @Composable () -> Unit = {
        val sorter = viewModel.sorter
        ManifestContent(
            state,
            sorter.selectedOption.value as Int?,
            viewModel::deliveredPressed,
            viewModel::attemptedPressed,
            viewModel::scanStopPressed,
            ManifestScreenLambda(viewModel),
            StopClickAction(viewModel, 0),
            StopLongClickAction(viewModel, 1),
            SortClickAction(viewModel, 0),
            FilterClickAction(viewModel, 1),
            SearchClickAction(viewModel, 0),
            RefreshAction(viewModel, 1),
            SelectAllAction(viewModel, 1),
            ClearSelectionAction(viewModel, 1),
            MoveStopAction(viewModel, 1),
            SwipeStopAction(viewModel, 2),
            ManifestScreenAction(viewModel, 0)
        )
        SortMenu(sorter)
        FilterMenu(viewModel.filter)
    }
    val modalBottomSheetLayoutModifier = Modifier.screenInsets()
    val modalBottomSheetLayoutContainerColor = Color.Transparent
    // With gestures disabled, the sheet opens only through sheet events and closes only through
    // code. Zero elevation and a transparent background leave the sheet's look to its content.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modalBottomSheetLayoutModifier,
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetElevation = 0.dp,
        sheetBackgroundColor = modalBottomSheetLayoutContainerColor,
        content = sheetContentContent
    )
    // Each sheet event while resumed disables the menu and opens the sheet
    CollectWithLifecycle(viewModel.sheetEvents, Lifecycle.State.RESUMED) {
        // When springAnimShort is false, events are dropped. Otherwise the flags are set before
        // show() is launched, so the stop sheet is already being composed as the sheet animates
        // in; show() suspends, which is why it runs in the remembered scope.
        if (springAnimShort) {
            menuDisabledState.value = true
            dialogVisible.value = true
            scope.launch { sheetState.show() }
        }
    }
}
