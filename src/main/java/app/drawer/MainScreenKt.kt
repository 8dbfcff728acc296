/*
 * MainCompose builds the main screen around a drawer scaffold and connects it to MainViewModel,
 * SnackbarManager and PickupMonitorManager. Event flows from the view model open and close the
 * drawer, switch between the "mydrive", "messages" and "manifest" routes, run required-task
 * prompts and finish the activity. Activity results are registered by request code and passed back
 * to the view model. Intents, both the one that started the activity and later ones, go through
 * handleIntent once the nav graph exists. MenuDialog, StopSummary and StickyNotifications render
 * the drawer menu, the stop dialog body and the sticky banner.
 */
package app.drawer

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsEvent
import app.banner.MessageBatchNotification
import app.drawer2.DrawerInfoState
import app.mainviewmodel.MainViewModel
import app.mainviewmodel.MainViewModel.MenuState
import app.managers.PickupMonitorManager
import app.managers.PickupNotificationState
import app.messages.navigateToMessages
import app.notifications2.HighlightedItem
import app.notifications2.MessageBatch
import app.notifications2.ShiftSummary
import app.notifications2.SnackbarManager
import app.summary.ShiftSummaryNotification
import app.support2.isUnset
import app.ui.common.HighlightedNotification
import app.ui.compose2.AddressLines
import app.ui.compose2.AppTheme
import app.ui.compose2.ViewModelEventEffect
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.RegisterActivityLauncher
import app.drawer.ScaffoldContent
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import app.ui.compose2.ConditionalContent
import app.ui.compose2.StopDisplay
import app.ui.compose2.closeDrawer
import app.ui.compose2.dimenToSp
import app.ui.compose2.rememberActivityResultCallback
import app.drawer2.DrawerBodyContent
import app.managers.RequiredTaskManager
import app.api2.findActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import timber.log.Timber

@Composable
fun MainCompose() {
    val viewModel: MainViewModel = koinViewModel()
    val snackbarManager: SnackbarManager = koinInject()
    val managerViewModel: PickupMonitorManager = koinInject()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    ViewModelEventEffect(viewModel.closeDrawerEvents) {
        closeDrawer(drawerState, scope)
    }
    // drawerState.open() is a suspend call, so it is launched in the composition's coroutine
    // scope.
    ViewModelEventEffect(viewModel.drawerDelegate) {
        scope.launch { drawerState.open() }
    }
    HandleViewModelEffects(viewModel)
    // Request codes 4001, 5001 and 5002 pass their results to onActivityResult with the same code,
    // while 3001 goes through SuccessExtraHandler instead.
    RegisterActivityLauncher(viewModel, 4001, rememberActivityResultCallback { viewModel.onActivityResult(4001, it) })
    // WorkedShiftNavigator launches the review screen through this launcher, and its result comes
    // back to onWorkedShiftReviewResult.
    val workedShiftLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onWorkedShiftReviewResult(it)
    }
    RegisterActivityLauncher(viewModel, 3001, rememberActivityResultCallback { data ->
        scope.launch { SuccessExtraHandler(data, viewModel).run() }
    })
    RegisterActivityLauncher(viewModel, 5001, rememberActivityResultCallback { viewModel.onActivityResult(5001, it) })
    RegisterActivityLauncher(viewModel, 5002, rememberActivityResultCallback { viewModel.onActivityResult(5002, it) })

    // Keyed on the view model, so this runs once per view model instance. It logs the font scale
    // first, then starts the observers and the three background services in this order.
    LaunchedEffect(viewModel) {
        viewModel.messageBus.track(
            AnalyticsEvent(bundleOf("value" to viewModel.appConfig.userFontScale), "setup_font_scaling")
        )
        viewModel.startObservers()
        viewModel.locationSync.start()
        viewModel.messageSync.start()
        viewModel.shiftTracker.start()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResumed()
    }

    // Handled only while the screen is at least RESUMED. The task ordinal picks the action, so
    // ordinal 7 runs launchPreDVIR, while ordinals 1, 4, 5, 6, 8 and any above 10 give null and
    // are skipped.
    ViewModelEventEffect(viewModel.currentTask, state = Lifecycle.State.RESUMED) { task ->
        Timber.i("Processing next required task: $task")
        // Each required task is resolved by its own screen or prompt
        val action: (() -> Unit)? = when (task.ordinal) {
            0 -> viewModel::launchPermissionRationale
            7 -> viewModel::launchPreDVIR
            2 -> viewModel::launchHereConsent
            3 -> viewModel::promptEndShiftNoPrework
            9 -> viewModel::launchPostDVIR
            10 -> viewModel::promptEndShift
            else -> null
        }
        if (action != null) {
            // The chosen action runs inside launchMain rather than directly in the event handler.
            viewModel.launchMain { action() }
        }
    }

    val navController = rememberNavController()
    val drawerInfoState = viewModel.drawerInfo.collectAsState()
    val menuState = viewModel.menuState.collectAsState()

    // While the drawer is open, back closes it. When the drawer is closed, this handler is
    // disabled and back goes to the other handlers.
    BackHandler(enabled = drawerState.isOpen) {
        scope.launch { RequiredTaskWaiter(drawerState).run() }
    }

    // Until drawer info is non-null, composition stops here. Until a later recomposition, the
    // theme, route events, intent handling, pickup alerts, snackbars and settings observation
    // below are not set up.
    val drawerInfo = drawerInfoState.value ?: return

    AppTheme(false) {
        ToolbarComposables.ViewModelScreen(
            viewModel = viewModel,
            settings = ScreenSettings(includeAppbar = false, toolbarElevation = 0.0f),
            snackbarHostState = snackbarHostState,
            content = { paddingValues ->
                ScaffoldContent(drawerState, drawerInfo, navController, viewModel, menuState, scope)(paddingValues)
            }
        )
    }

    ViewModelEventEffect(viewModel.openDriveEvents) {
        // The route check skips navigation when the screen is already shown, and launchSingleTop
        // keeps a second copy off the back stack.
        if (navController.currentDestination?.route != "mydrive") {
            navController.navigate("mydrive") { launchSingleTop = true }
        }
    }
    ViewModelEventEffect(viewModel.openMessagesEvents) {
        if (navController.currentDestination?.route != "messages") {
            navigateToMessages(navController)
        }
    }
    ViewModelEventEffect(viewModel.openManifestEvents) {
        if (navController.currentDestination?.route != "manifest") {
            navController.navigate("manifest") { launchSingleTop = true }
        }
    }

    // findActivity can give null, and then closing the app and listening for new intents do
    // nothing.
    val activity = LocalContext.current.findActivity()
    ViewModelEventEffect(viewModel.closeAppEvents) { activity?.finish() }

    DisposableEffect(Unit) {
        // Each new intent that arrives while this composition is alive is routed through
        // handleIntent. Disposal removes the listener again.
        val listener = Consumer<Intent> { handleIntent(it, navController, viewModel) }
        activity?.addOnNewIntentListener(listener)
        NewIntentListenerDisposable(activity, listener)
    }

    // This handles the intent that started the activity. Later intents arrive through the listener
    // above. The NavHost sets its graph only when the scaffold measures its content, after this
    // effect; its first back stack entry tells that it is set.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        scope.launch {
            navController.currentBackStackEntryFlow.first()
            activity?.intent?.let { handleIntent(it, navController, viewModel) }
        }
    }

    // A pickup alert is shown only when alerts are enabled and no dialog is visible. Then the
    // shown notice is recorded for a stop that already has a state entry. With state (false,
    // false), ordinal 0 gives (true, false) and ordinal 1 gives (false, true).
    ViewModelEventEffect(managerViewModel.notificationEvents) { event ->
        val dialog = viewModel.dialogState.value
        if (viewModel.showPickupAlerts && (dialog == null || !dialog.showDialog.value)) {
            // The alert runs in the view model's scope, so leaving the composition does not cancel
            // it.
            viewModel.viewModelScope.launch { viewModel.showPickupAlert(event) }
        }
        val states = managerViewModel.notificationStates
        val current = states[event.stopId]
        if (current != null) {
            states[event.stopId] = when (event.type.ordinal) {
                0 -> PickupNotificationState(true, current.endedShown)
                1 -> PickupNotificationState(current.warningShown, true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    val dialogState = viewModel.dialogState.value
    if (dialogState != null) {
        ConditionalContent(dialogState) {
            // The dialog extraInfo must hold a StopDisplay under "stop", otherwise the cast fails.
            StopSummary(dialogState.extraInfo["stop"] as StopDisplay)
        }
    }

    // Logs every destination change while the lifecycle is at least CREATED.
    ViewModelEventEffect(navController.currentBackStackEntryFlow, state = Lifecycle.State.CREATED) { entry ->
        Timber.d("Navigation: NavController backStackEntry: ${entry.destination.route}")
    }

    // Each message gets its own coroutine. showSnackbar suspends until that snackbar is gone, and
    // the host shows one snackbar at a time.
    ViewModelEventEffect(snackbarManager.messages, state = Lifecycle.State.RESUMED) { message ->
        scope.launch { StickyActionCollector(snackbarHostState, message).run() }
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs once per composition. The collection it starts belongs to the lifecycle owner's scope,
    // not to this effect.
    LaunchedEffect(Unit) {
        ObserveLifecycleFlow(
            lifecycleOwner,
            viewModel.settingsEvents,
            WorkedShiftNavigator(context, workedShiftLauncher)
        ).start()
    }
}

/**
 * Renders the drawer body with DrawerMenu inside it. The current route comes from the back stack
 * flow and is null before the first entry is emitted, so no menu item matches it then.
 */
@Composable
fun MenuDialog(
    menuState: MenuState,
    drawerInfo: DrawerInfoState,
    navController: NavController,
    drawerState: DrawerState,
    paddingValues: PaddingValues,
    onRestrictedAccess: (RequiredTaskManager.Task) -> Unit,
    onItemPressed: () -> Unit,
    onNoAccess: () -> Unit,
    onSwitchMode: () -> Unit,
) {
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val name: String? = currentEntry?.destination?.route

    val scope = rememberCoroutineScope()
    // This is remembered once, so the same close callback is passed on every recomposition.
    val onCloseDrawer = remember { { closeDrawer(drawerState, scope) } }

    DrawerBodyContent(paddingValues, drawerInfo, onSwitchMode) {
        DrawerMenu(name, menuState, onItemPressed, navController, onCloseDrawer, onRestrictedAccess, onNoAccess)
    }
}

/**
 * Lays out a stop: the recipient if present, then a line with the window text in bold, a space,
 * the street and ", city" when a city exists. After that come the ETA and the address lines. With
 * a null window text and city, the line is just " " followed by the street.
 */
@Composable
fun StopSummary(
    parentContainer: StopDisplay
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        parentContainer.recipient?.let { Text(it) }
        val domain = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = dimenToSp(2131166116), fontWeight = FontWeight.Bold)) {
                append(parentContainer.windowText ?: "")
            }
            append(" ")
            append(parentContainer.streetAddress)
            parentContainer.city?.let { append(", $it") }
        }
        Text(domain)
        Text(parentContainer.etaText ?: "", Modifier.padding(bottom = 8.dp))
        AddressLines(parentContainer)
    }
}

@Composable
fun StickyNotifications(viewModel: MainViewModel) {
    // Animates between sticky notification kinds. Any other value, including null, shows nothing.
    AnimatedContent(targetState = viewModel.stickyNotification.value) { state ->
        when (state) {
            is HighlightedItem -> {
                HighlightedNotification(state, viewModel::dismissStickyNotification)
            }
            is MessageBatch -> {
                MessageBatchNotification(state, viewModel::dismissStickyNotification)
            }
            is ShiftSummary -> {
                ShiftSummaryNotification(state, viewModel::handleStickyAction, viewModel::dismissStickyNotification)
            }
            else -> {}
        }
    }
}

/**
 * The messages extra takes precedence and ends handling. Otherwise, an NTF_ID_EXTRA opens
 * "mydrive" and selects the stop from STOP_ID_EXTRA, unless isUnset rejects it, as with the
 * default of -1. An intent with neither extra is ignored.
 */
fun handleIntent(
    intent: Intent,
    navController: NavHostController,
    viewModel: MainViewModel,
) {
    if (intent.hasExtra("go_to_messages_extra")) {
        navigateToMessages(navController)
        return
    }

    if (intent.hasExtra("NTF_ID_EXTRA")) {
        navController.navigate("mydrive") { launchSingleTop = true }

        val stopId = intent.getLongExtra("STOP_ID_EXTRA", -1L)
        if (!isUnset(stopId)) {
            viewModel.selectStop(stopId)
        }
    }
}
