package app.admin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.StopCard
import app.navigation.AdminNavigationCallback
import app.ui.compose2.AppTheme
import ui.search.SearchOverlay

/**
 * The manager's route details: the route focused on the overview (AdminViewModel.onChange) with
 * its driver and progress, and its stops with their statuses, as the route detail view model
 * ([AdminRouteDetailViewModel]) filters and sorts them. Back leaves the focus and returns to the overview.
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
                )
            },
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
    }
}
