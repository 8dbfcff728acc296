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
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.actions.ManagerActions
import app.analytics.TrackNavigation
import app.analytics.TrackScreen
import app.mainviewmodel.MainViewModel
import app.managers.MyDriveManager
import app.maps.ActionLambda
import app.maps.StateLambdas
import app.maps2.MapScheme
import app.nav.MapNavHost
import app.nav.MapScope
import app.nav.MyDriveCallbacks
import app.nav.MyDriveNavigation
import app.nav.StopSelectionListener
import app.results.ResultActions
import app.ui.compose2.AppDialog
import app.ui.compose2.CollectEffect
import app.ui.compose2.MapScreen
import app.ui.compose2.MapSettings
import app.ui.compose2.OnResumeEffect
import app.ui.compose2.ResultEffect
import app.ui.compose2.isTablet
import app.ui.compose2.rememberResultCallback
import app.ui.effects.BindEffect
import app.ui2.ViewModelActions
import app.ui2.ViewModelCallbacks
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import timecard.Timecard

/**
 * Hosts the map, the bottom sheet and three separate navigation controllers. It also wires the
 * view model's event flows to their handlers.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DriveScreen(
    stateHolder: MainViewModel,
    callbacks: MyDriveCallbacks,
    handler: MyDriveNavigation,
    listener: StopSelectionListener,
    sheetState: ActionLambda
) {
    val viewModel = koinViewModel<MyDriveViewModel>()
    val manager = koinInject<MyDriveManager>()
    val isTabletDevice = isTablet()
    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed, confirmValueChange = Timecard(3))
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // Starts at 100dp and is kept across recompositions.
    val peekHeight = remember { mutableStateOf(100.dp) }
    val coroutineScope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val uiState = manager.uiStateFlow.collectAsState()

    // On tablets the overlay is also shown for the expanded and docked list states
    val showOverlay = uiState.value is MyDriveManager.ListState.Overlay || isTabletDevice &&
        (uiState.value is MyDriveManager.ListState.Expanded || uiState.value is MyDriveManager.ListState.Docked)

    val navController = rememberNavController()
    val sheetNavController = rememberNavController()
    // Lets the sheet's navigation controller take back presses.
    sheetNavController.enableOnBackPressed(true)
    val snackbarHostState = remember { SnackbarHostState() }
    val mapNavController = rememberNavController()
    val selection = manager.selection.collectAsState()
    // Readers of selectedStop recompose only when the derived value changes, not on every
    // selection emission.
    val selectedStop = remember { derivedStateOf(StateLambdas(selection, 3)) }

    // The view model's refresh runs each time the screen resumes.
    OnResumeEffect(RefreshOnResume(viewModel, null))

    val sheetContent = rememberComposableLambda(
        -1472068122,
        true,
        SheetContent(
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
        )
    )
    val viewModelActions = ViewModelActions(viewModel, 1)
    val mapDisplay = viewModel.mapDisplay.state.collectAsState()
    BindEffect(viewModel.screenState)

    MapScreen(
        viewModel,
        settings = MapSettings(false, false, 0f, true, mapDisplay.value.mapType == MapScheme.HYBRID, null),
        snackbarHostState = snackbarHostState,
        content = rememberComposableLambda(
            2125215485,
            true,
            MapContent(
                selectedStop,
                sheetContent,
                mapNavController,
                stateHolder,
                manager,
                sheetState,
                viewModelActions,
                selection
            )
        )
    )
    DriveActions(viewModel, sheetState, ViewModelCallbacks(viewModel, 2))

    // Each effect restarts, cancelling its previous run, whenever its key changes: showOverlay
    // here and uiState.value below.
    LaunchedEffect(showOverlay, block = OverlaySheetEffect(showOverlay, coroutineScope, bottomSheetState, null))
    LaunchedEffect(uiState.value, block = UiStateSheetEffect(viewModel, bottomSheetState, null))

    // Each handler is remembered against its input, so a new instance is built only when that
    // input changes and not on every recomposition.
    val sheetEventHandler = remember(bottomSheetState) { SheetEventHandler(bottomSheetState, null) }
    CollectEffect(viewModel.sheetEvents, action = sheetEventHandler)
    CollectEffect(manager.destinations, action = DestinationHandler(isTabletDevice, sheetNavController, navController, null))
    CollectEffect(stateHolder.mapEvents, action = MapEventHandler(viewModel, null))

    val callbackEventHandler = remember(callbacks) { CallbackEventHandler(callbacks, null) }
    CollectEffect(viewModel.callbackEvents, action = callbackEventHandler)

    val navigationEventHandler = remember(handler) { NavigationEventHandler(handler, null) }
    CollectEffect(viewModel.navigationEvents, action = navigationEventHandler)

    val stopSelectionEventHandler = remember(listener) { StopSelectionEventHandler(listener, null) }
    CollectEffect(viewModel.stopSelectionEvents, action = stopSelectionEventHandler)

    // The dialog is shown only while viewModel.dialog holds a value. Setting it to null removes
    // it.
    val dialog = viewModel.dialog.value
    if (dialog != null) {
        AppDialog(dialog, rememberComposableLambda(-694120388, true, DialogContent(dialog)))
    }

    ResultEffect(viewModel, 2001, rememberResultCallback(ResultActions(viewModel, 3)))
    TrackScreen("MyDrive")
    TrackNavigation(navController)
}

@Composable
fun MapNavigation(
    scope: MapScope,
    navController: NavHostController,
    stateHolder: MainViewModel,
    manager: MyDriveManager,
    sheetState: ActionLambda,
    viewModelActions: ViewModelActions
) {
    MapNavHost(scope, navController, stateHolder, ManagerActions(manager, 2), sheetState, viewModelActions)
}
