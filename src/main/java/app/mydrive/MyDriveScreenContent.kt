package app.mydrive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import app.managers.MyDriveManager
import app.mydrive.state.MyDriveUiState
import navigation.mydrive.MyDriveState
import shift.ReviewStopsViewModelActions

/**
 * Composable content for the main screen of the My Drive feature.
 */
class MyDriveScreenContent(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val myDriveState: MyDriveState,
    private val myDriveManager: MyDriveManager,
    private val viewModelActions: ReviewStopsViewModelActions,
    private val uiState: State<MyDriveUiState>,
) {

    /**
     * Displays the drive overlay for the current UI state.
     *
     * @param paddingValues The [PaddingValues] handed in by the containing layout; not used here.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Retrieve current UI state from state holder
        val state = uiState.value

        // Display the overlay for the current drive state.
        DriveOverlay(
            state = state,
            navController = navController,
            mainViewModel = mainViewModel,
            myDriveState = myDriveState,
            myDriveManager = myDriveManager,
            viewModelActions = viewModelActions
        )
    }
}
