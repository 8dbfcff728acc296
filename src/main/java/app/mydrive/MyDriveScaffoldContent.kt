package app.mydrive

import K0.A1_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import app.managers.MyDriveManager
import app.mydrive.state.MyDriveUiState
import app.ui.compose2.SplitPaneLayout
import navigation.mydrive.MyDriveState
import shift.ReviewStopsViewModelActions

/**
 * Composable scaffold content for the "My Drive" feature.
 *
 * It builds a split-pane layout with the bottom sheet content from [bottomSheetState]
 * and the main screen content provided by [MyDriveScreenContent].
 *
 * @property topAppBarState State handed to the split pane for its top bar.
 * @property bottomSheetState Content of the bottom sheet.
 * @property navController Navigation controller instance.
 * @property mainState The shared [MainViewModel].
 * @property myDriveState State passed on to the screen content.
 * @property myDriveManager Manager passed on to the screen content.
 * @property viewModelActions Actions for the review stops view model.
 * @property uiState The current state of the My Drive UI.
 */
class MyDriveScaffoldContent(
    private val topAppBarState: A1_2<Boolean>,
    private val bottomSheetState: ComposableLambda,
    private val navController: NavHostController,
    private val mainState: MainViewModel,
    private val myDriveState: MyDriveState,
    private val myDriveManager: MyDriveManager,
    private val viewModelActions: ReviewStopsViewModelActions,
    private val uiState: State<MyDriveUiState>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Built again on each composition. It reads uiState.value only when invoked, so the state
        // is read inside the body pane's lambda, not here.
        val myDriveScreenContent = MyDriveScreenContent(
            navController = navController,
            mainViewModel = mainState,
            myDriveState = myDriveState,
            myDriveManager = myDriveManager,
            uiState = uiState,
            viewModelActions = viewModelActions,
        )
        // The outer paddingValues go to the split pane. The body gets the pane's innerPadding
        // instead, which MyDriveScreenContent takes but does not use.
        SplitPaneLayout.AnimatedSplitPane(
            topBarState = topAppBarState,
            paddingValues = paddingValues,
            sheetContent = bottomSheetState,
            bodyContent = { innerPadding -> myDriveScreenContent(innerPadding) }
        )
    }
}
