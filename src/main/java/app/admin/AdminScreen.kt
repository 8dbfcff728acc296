package app.admin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.StopCard
import app.navigation.AdminNavigationCallback
import app.ui.compose2.AnimatedBottomBar
import app.ui.compose2.AppTheme
import app.ui.compose2.ConditionalContent
import ui.search.SearchOverlay

/**
 * The manager's route details: the route focused on the overview (AdminViewModel.onChange) with
 * its driver and progress, and its stops with their statuses, as the route detail view model
 * ([AdminRouteDetailViewModel]) filters and sorts them. Back leaves the focus and returns to the overview.
 * Its more menu (the first commit's MenuLambdas: Assign Driver, Unassign Driver) edits the route's
 * driver through the overview's [AdminViewModel.routeController].
 */
@Composable
fun AdminScreen(viewModel: AdminViewModel, navigation: AdminNavigationCallback, detail: AdminRouteDetailViewModel) {
    val manager = viewModel.routeStateManager
    val route = manager.activeRouteState.value
    // The route's stops as the detail view model last posted them (grouped by location there).
    val groups by detail.routeDetailState.stopsState.collectAsState()
    val stops = groups.flatten()
    val onBack = {
        viewModel.onBackPressed()
        navigation.onBack()
    }
    BackHandler(onBack = onBack)
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(route?.routeName ?: "") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (route != null) RouteDriverMenu(viewModel, route)
                    },
                )
            },
            // The route's stops selected for a transfer or delete.
            bottomBar = { AnimatedBottomBar(detail.routeDetailState.buttonState.value, detail.routeDetailState) },
        ) { paddingValues ->
            LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
                item {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(route?.driverName ?: "", style = MaterialTheme.typography.h6)
                        Text(route?.stopsProgressText ?: "", style = MaterialTheme.typography.body2)
                        Text(route?.packagesProgressText ?: "", style = MaterialTheme.typography.body2)
                    }
                }
                items(stops.size, key = { stops[it].stopKey }) { index ->
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        StopCard(stops[index], false) {}
                        Divider()
                    }
                }
            }
        }
        // The route search that a stop transfer opens (the detail view model's routes search).
        SearchOverlay(detail.terminalState)
        // The drivers search of Assign Driver, and the confirmations of both menu items.
        SearchOverlay(viewModel.routeController.searchHandler)
        viewModel.progressState.value?.let { ConditionalContent(it) }
        // The selection's confirmations (transfer, delete).
        detail.progressState.value?.let { ConditionalContent(it) }
    }
}

/** The route's more menu: a driver can be assigned to any route, and a route's driver cleared. */
@Composable
private fun RouteDriverMenu(viewModel: AdminViewModel, route: ActiveRouteState) {
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }) {
        Icon(Icons.Filled.MoreVert, contentDescription = "More")
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        // Each item closes the menu before it acts.
        DropdownMenuItem(onClick = { expanded = false; viewModel.routeController.assignDriver(route) }) {
            Text("Assign Driver")
        }
        if (route.hasDriver) {
            DropdownMenuItem(onClick = { expanded = false; viewModel.routeController.unassignDriver(route) }) {
                Text("Unassign Driver")
            }
        }
    }
}
