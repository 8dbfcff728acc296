/*
 * Composes the my drive screen: a map from MapScreen, with a bottom sheet whose content comes from
 * SheetContent and whose state follows the manager's UI state. DriveScreen gets its view models
 * and MyDriveManager from Koin, remembers the sheet, navigation and snackbar state, and passes
 * them into SheetContent and MapContent. Its effects react to overlay changes, new UI state
 * values, sheet events and route events. MapNavigation hands the manager to MapNavHost wrapped in
 * ManagerActions.
 */
package app.mydrive

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.actions.ManagerActions
import app.analytics.TrackScreenView
import app.mainviewmodel.MainViewModel
import app.managers.MyDriveManager
import app.maps2.MapScheme
import app.nav.MapNavHost
import app.nav.MapScope
import app.nav.MyDriveCallbacks
import app.nav.MyDriveNavigation
import app.ui.stops.StopSelectionListener
import app.ui.compose2.CollectEffect
import app.ui.compose2.MapScreen
import app.ui.compose2.MapSettings
import app.ui.compose2.OnResumeEffect
import app.ui.compose2.handleActivityLaunchForResult
import app.ui.compose2.isTablet
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.ViewModelActions
import app.ui2.ViewModelCallbacks
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DriveScreen(
    stateHolder: MainViewModel,
    callbacks: MyDriveCallbacks,
    handler: MyDriveNavigation,
    listener: StopSelectionListener,
    sheetState: () -> Any?
) {
    val viewModel = koinViewModel<MyDriveViewModel>()
    val manager = koinInject<MyDriveManager>()
    val isTabletDevice = isTablet()
    // confirmStateChange always returns true, so the sheet accepts every state change.
    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed, confirmStateChange = { true })
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // Starts at 100.dp and is remembered across recompositions, so SheetContent can change it
    // without it being reset.
    val peekHeight = remember { mutableStateOf(100.dp) }
    val coroutineScope = rememberCoroutineScope()
    // The screen width in dp is read from the current configuration as a Float for SheetContent,
    // so it updates when the configuration changes.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Because && binds tighter than ||, the next line's showOverlay is true for any ListState, and
    // for SummaryState only on tablets.
    val uiState = manager.uiStateFlow.collectAsState()

    // On tablets the overlay is also shown for the expanded and docked list states
    val showOverlay = uiState.value is MyDriveManager.MyDriveUiState.ListState || isTabletDevice &&
        (uiState.value is MyDriveManager.MyDriveUiState.SummaryState)

    val navController = rememberNavController()
    val sheetNavController = rememberNavController()
    // The sheet's nav controller handles system back presses.
    sheetNavController.enableOnBackPressed(true)
    val snackbarHostState = remember { SnackbarHostState() }
    val mapNavController = rememberNavController()
    val selection = viewModel.currentStopState
    // Derived from the selection's id, so readers are notified only when the id itself changes; it
    // is null when nothing is selected.
    val selectedStop = remember { derivedStateOf { selection.value?.id } }

    // The selection is refreshed each time the screen resumes.
    OnResumeEffect { viewModel.stopSelectionManager.refreshSelection() }

    // stateHolder is passed to Koin as the parameter for building StopsListViewModel.
    val listViewModel = koinViewModel<StopsListViewModel>(parameters = { parametersOf(stateHolder) })
    // SheetContent returns a composable that takes the map content, which is invoked here with
    // that map.
    val sheetContent: @Composable (@Composable () -> Unit) -> Unit = { map ->
        SheetContent(
            listViewModel,
            showOverlay,
            screenWidthDp,
            scaffoldState,
            viewModel,
            peekHeight,
            sheetNavController,
            bottomSheetState,
            stateHolder,
            manager,
            navController,
            isTabletDevice
        )(map)
    }
    val viewModelActions = ViewModelActions(viewModel, 1)
    // Keyed on viewModel, so a new view model gives a fresh holder for its locationRepo.
    val mapDisplay = remember(viewModel) { mutableStateOf(viewModel.locationRepo) }

    // The fifth MapSettings argument is true only when the map type is MapScheme.HYBRID.
    MapScreen(
        viewModel,
        settings = MapSettings(false, false, 0f, true, mapDisplay.value.mapType == MapScheme.HYBRID, null),
        snackbarHostState = snackbarHostState,
        content = {
            MapContent(
                selectedStop,
                sheetContent,
                mapNavController,
                stateHolder,
                manager,
                sheetState,
                viewModelActions,
                selection
            )()
        }
    )
    DriveActions(viewModel, sheetState, ViewModelCallbacks(viewModel, 2))

    // Relaunched each time showOverlay flips, which cancels the previous run.
    LaunchedEffect(showOverlay) { MyDriveComposeEffect(showOverlay, coroutineScope, bottomSheetState).run() }
    // Restarted for every new uiState value, which cancels the previous run.
    LaunchedEffect(uiState.value) { BottomSheetStateEffect(viewModel, bottomSheetState).run() }

    // Remembered per bottomSheetState so CollectEffect gets the same handler across
    // recompositions.
    val sheetEventHandler: suspend (BottomSheetValue) -> Unit = remember(bottomSheetState) { { BottomSheetStateEffect(it, bottomSheetState) } }
    CollectEffect(viewModel.sheetEvents, action = sheetEventHandler)

    // Each route from callbackEvents is passed to callbacks.navigate; the handler is rebuilt only
    // when callbacks changes.
    val callbackEventHandler: suspend (String) -> Unit = remember(callbacks) { { route -> callbacks.navigate(route) } }
    CollectEffect(viewModel.callbackEvents, action = callbackEventHandler)

    // The proof of delivery screen stores the stop itself; the list follows the route day.
    viewModel.handleActivityLaunchForResult(2001, rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {})
    // Reports the screen under the name "MyDrive".
    TrackScreenView("MyDrive")
}

@Composable
fun MapNavigation(
    scope: MapScope,
    navController: NavHostController,
    stateHolder: MainViewModel,
    manager: MyDriveManager,
    sheetState: () -> Any?,
    viewModelActions: ViewModelActions
) {
    // The manager reaches MapNavHost only through ManagerActions.
    MapNavHost(scope, navController, stateHolder, ManagerActions(manager, 2), sheetState, viewModelActions)
}
