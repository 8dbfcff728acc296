package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.AdminViewModelCallback
import app.resources.R
import app.routes.StopsState
import app.ui.compose2.AppTheme
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.stopsIcon
import app.ui.compose2.rememberShimmer
import com.valentinilk.shimmer.Shimmer

/**
 * The manager overview: fleet totals and the day's active routes from the view model's
 * [AdminViewModel.routeStateManager]. [viewModelState] opens the drawer, [onViewModelAction] runs
 * on a pull to refresh, [onStopUiState] opens what a route row leads to and [onMapPressed] the map.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ManagerContent(
    viewModel: AdminViewModel,
    onViewModelAction: AdminViewModelCallback,
    viewModelState: () -> Unit,
    onStopUiState: StopsState,
    onMapPressed: () -> Unit = {},
) {
    val routeStates = viewModel.routeStateManager
    val routes by routeStates.routesFlow.collectAsState()
    val shimmer = rememberShimmer()
    // The view model keeps its refreshing flag to itself, so the indicator shows only while pulled.
    val pullState = rememberPullRefreshState(refreshing = false, onRefresh = onViewModelAction)
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.admin_menu_overview)) },
                    navigationIcon = {
                        IconButton(onClick = viewModelState) {
                            Icon(Icons.Filled.Menu, contentDescription = null)
                        }
                    },
                    // The overview's map icon (the first commit's IconLambdas.mapLambda: mapPressed) opens the map of all drivers.
                    actions = {
                        IconButton(onClick = onMapPressed) {
                            Icon(Icons.Filled.Map, contentDescription = "Map")
                        }
                    },
                )
            },
        ) { paddingValues ->
            Box(Modifier.padding(paddingValues).pullRefresh(pullState)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = RouteListContent(
                        loading = routes.isLoading,
                        activeRoutes = routes.routes,
                        shimmerInstance = shimmer,
                        // Until the stats arrive the fixed rows show empty values.
                        headerState = routeStates.commitsState.value
                            ?: RouteProgressState(type = "Commits", otherText = emptyList(), progressText = ""),
                        footerState = routeStates.completedState.value
                            ?: RouteProgressState(otherText = emptyList(), progressText = ""),
                        refreshState = routeStates.progressState.value ?: StopStatusState(),
                        emptyState = routeStates.statsState.value ?: PackageStatusState(),
                        pullRefreshHandler = viewModel,
                        // No route is selected: a route id no route has.
                        routeSelector = viewModel.selectedRoute.value ?: ActiveRouteState(routeId = -1),
                        routeClickHandler = onStopUiState,
                    ),
                )
                PullRefreshIndicator(false, pullState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * The two fleet totals side by side: [headerState] (commits, pick-ups up and deliveries down) and
 * [footerState] (routes), each drawn by the overview's [SortIndicatorRow].
 */
@Composable
internal fun RouteColumns(shimmer: Shimmer, headerState: RouteProgressState, footerState: RouteProgressState) {
    val tint = LocalAppTheme.current.icon.value.toLong()
    Row(Modifier.fillMaxWidth()) {
        Card(Modifier.weight(1f)) { SortIndicatorRow(headerState, stopsIcon(), tint)() }
        Spacer(Modifier.width(8.dp))
        Card(Modifier.weight(1f)) { SortIndicatorRow(footerState, Icons.Filled.Route, tint)() }
    }
}

/** Stops done of all stops, with the delivery and pickup progress (StopStatusContent). */
@Composable
internal fun StopActionsRow(modifier: Modifier = Modifier, state: StopStatusState, shimmer: Shimmer) {
    // The card's content is the stop status (ContentLambda kind 0).
    Card(modifier.fillMaxWidth()) {
        ContentLambda(state, 0)()
    }
}

/** The package counts of the day: the overview's [PackageStatusCard]. */
@Composable
internal fun StatusMenu(state: PackageStatusState, shimmer: Shimmer) {
    PackageStatusCard(state, shimmer)
}
