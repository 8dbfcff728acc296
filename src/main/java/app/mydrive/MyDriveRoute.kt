package app.mydrive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.R
import app.admin.toStopItem
import app.mainviewmodel.MainViewModel
import app.nav.MyDriveCallbacks
import app.nav.MyDriveNavigation
import app.route.menu.FilterHandlerContent
import app.route.menu.StopSortMenuHost
import app.ui.compose2.ScreenTopBar
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplayListState
import app.ui.compose2.StopDisplay
import app.ui.compose2.RouteActionsContent
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Registers the My Drive screen (DriveScreen: the map with the stop list in its bottom sheet) under
 * the "mydrive" route of the driver's drawer; its map's menu button opens the drawer, and the screens it opens
 * (settings) go on [navController].
 */
fun addMyDriveRoute(builder: NavGraphBuilder, mainViewModel: MainViewModel, openDrawer: () -> Unit, navController: NavHostController) {
    builder.composable("mydrive") { entry ->
        DriveScreenContent(mainViewModel, MyDriveCallbacks { route -> navController.navigate(route) }, MyDriveNavigation, koinViewModel<MyDriveViewModel>(), openDrawer)(this, entry)
    }
}

/**
 * The My Drive screen as far as it is in the build: the route day's stops from [viewModel], in
 * the order and selection of the stop list ([listViewModel]: the search bar above the list with
 * its filter chip and sort button, its filters; all stops in navigation order until it posts). Tapping a stop opens it
 * (currentStopState) and shows its actions: scan (the proof of delivery screen, request code
 * 2001), delivered and attempted, each through the view model's radius check, and Start (the navigator toward it). The open stop is also the selected one of the stop selection manager.
 * DriveScreen shows it in its bottom sheet.
 */
@Composable
fun MyDriveStopsScreen(viewModel: MyDriveViewModel, listViewModel: StopsListViewModel, openDrawer: () -> Unit) {
    val stops = remember(viewModel) { MyDriveStopList.of(viewModel).stops }
    val listed = remember(listViewModel) { mutableStateOf<List<Long>?>(null) }
    // The list's delivery options (deliver and go, proof of delivery), which choose the rows' actions.
    val listOptions = remember(listViewModel) { mutableStateOf(StopDisplayListState()) }
    val listState = rememberLazyListState()
    LaunchedEffect(listViewModel) {
        // A sort or search scrolls the list back to the top (the index the list posts).
        launch { listViewModel.animateToStopFlow.collect { listState.animateScrollToItem(it) } }
        launch(start = CoroutineStart.UNDISPATCHED) { listViewModel.stopsFlow.collect { state -> listed.value = state.stops.map { it.stopId }; listOptions.value = state } }
        // The list's posts before this collector started are not replayed; stops read later are posted by the list itself.
        if (listViewModel.stopsLoaded) {
            listViewModel.sortStops()
            listViewModel.postStops(null)
        }
    }
    val shownStops = listed.value?.let { ids -> ids.mapNotNull { id -> stops.value.find { it.id == id } } } ?: stops.value
    val openStop = viewModel.currentStopState.value
    val snackbarHostState = remember { SnackbarHostState() }
    // DriveScreen, around this list, launches the view model's screens (the proof of delivery) and shows its dialogs.
    val feedback = viewModel.errorState.value
    LaunchedEffect(feedback) {
        if (feedback != null) {
            snackbarHostState.showSnackbar(feedback.message)
            viewModel.errorState.value = null
        }
    }
    Scaffold(
        topBar = {
            ScreenTopBar(R.string.mydrive, {
                StopSortMenuHost(listViewModel.sortMenuHandler, true)
            }, Icons.Filled.Menu, openDrawer, true, null)
        },
        snackbarHost = { SnackbarHost(it) },
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    ) { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            // The stop list's search bar: the list view model filters by its text after a short pause;
            // its chip row opens the filter menu and the sort menu, or clears the text.
            showSearchField(
                listViewModel.searchText,
                listViewModel.filterHandler.resultCount.value,
                onBackClick = listViewModel::clearPressed,
                onQueryChanged = listViewModel::handleSearchTextChanged,
                onFilterClick = listViewModel.filterHandler::openMenu,
                onMoreClick = { listViewModel.sortMenuHandler.showSortMenu() },
                onClearClick = listViewModel::clearPressed
            )
            val displays = shownStops.map { it.toStopItem(currStopId = openStop?.id) }
            // Tapping a stop opens it: the view model's current stop, and the selected one of the stop selection manager.
            val open: (StopDisplay) -> Unit = { display ->
                shownStops.find { it.id == display.id }?.let { stop ->
                    viewModel.currentStopState.value = stop
                    viewModel.stopSelectionManager.selectStop2(stop.id)
                    // Moves the map to it.
                    StopSelectionEffect(stop.id, viewModel)
                }
            }
            // The first commit's rows (WeightedStopItem: showStopItemRow): each stop not completed shows the actions the
            // list's options allow (scan with proof of delivery, else delivered and attempted).
            val row = WeightedStopItem(displays, listOptions.value, viewModel::removeStop, viewModel::scrollToStop, viewModel::selectStop, open)
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(displays.size, key = { displays[it].id }) { index ->
                    val item = this
                    val display = displays[index]
                    Column(Modifier.clickable { open(display) }) {
                        row(item, index)
                        // The open stop also shows its details (notes, instructions...).
                        if (display.id == openStop?.id) {
                            StopDetails(display, compact = false)
                            // The stop's action chips: resume, change status, navigate, scan, delivered, attempt, call.
                            RouteActionsContent(display, listOptions.value.loading, listOptions.value.podEnabled, listOptions.value.deliverAndGoEnabled, !display.phone.isNullOrEmpty(), viewModel)()
                            // Edits the stop on the map (the first commit's EditStopSuspend: the map's edit mode, EditStopMenu).
                            TextButton(onClick = { viewModel.launchMain(EditStopSuspend(viewModel)) }) {
                                Icon(painterResource(R.drawable.outline_tune_24), contentDescription = null)
                                Text(stringResource(R.string.edit_on_map))
                            }
                        }
                    }
                }
            }
        }
        // The filter menu that the search bar's filter chip opens.
        FilterHandlerContent(listViewModel.filterHandler)
    }
}

/**
 * The stops the My Drive list shows, one per view model (kept among its closeables). It is filled
 * from the view model's own route-day collection, so the view model's stops are set whenever a
 * stop is shown and its actions can look the stop up.
 */
class MyDriveStopList : AutoCloseable {
    val stops = mutableStateOf(emptyList<Stop>())

    override fun close() {}

    companion object {
        private const val KEY = "app.mydrive.MyDriveStopList"

        fun of(viewModel: MyDriveViewModel): MyDriveStopList =
            viewModel.getCloseable(KEY) ?: MyDriveStopList().also { list ->
                viewModel.addCloseable(KEY, list)
                viewModel.listenToAlriLio { list.stops.value = viewModel.stops }
            }
    }
}
