/*
 * Starts turn-by-turn navigation once both the view model's start flag and canStart are true. A
 * collector launched in the lifecycle owner's scope reads the settings states and current route,
 * builds a NavigationMap on the current MapView, hands it all to the manager and then publishes
 * the map. Missing input goes to viewModel.showError instead.
 */
package app.navigation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationException
import app.navigation.NavigationMap
import app.navigation.TurnByTurnNavigationManager
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Returns as soon as the collector is launched; collection lasts until the lifecycle scope is
 * cancelled.
 */
internal suspend fun navigatorLaunchCoroutine(
    lifecycleOwner: LifecycleOwner,
    viewModel: MyNavigatorViewModel,
    canStart: MutableStateFlow<Boolean>,
    mapViewState: MutableState<MapView?>,
    context: Context,
    manager: TurnByTurnNavigationManager,
    showBottomSheet: MutableState<Boolean>,
    navigationMap: MutableState<NavigationMap?>
) {
    lifecycleOwner.lifecycleScope.launch {
        // Starts navigation once both flows have emitted true
        viewModel.navigationStarted
            .filter { it }
            .combine(canStart
                .filter { it }) { _, _ ->
                try {
                    // The first null input throws its own NavigationException, so later inputs are
                    // not read.
                    val routeSettings = viewModel.optionsState
                        .value ?: throw NavigationException("RouteSettings is null")
                    val cameraSettings = viewModel.routeInfoState
                        .value ?: throw NavigationException("CameraSettings is null")
                    val mapSettings = viewModel.mapState
                        .value ?: throw NavigationException("MapDisplaySettings is null")
                    val navDriverSettings = viewModel.navigationEvents
                        .value ?: throw NavigationException("NavDriverSettings is null")
                    val destination = viewModel.currentRoute
                        ?: throw NavigationException("No destination configured")
                    val mapView = mapViewState.value
                    // Without a MapView nothing starts and no error is shown.
                    if (mapView != null) {
                        val map = NavigationMap(mapView, context)
                        // Every fused location update sets showBottomSheet to true, whatever the
                        // location.
                        manager.startNavigation(
                            routeSettings
                            , cameraSettings
                            , mapSettings
                            , navDriverSettings
                            , destination
                            , map
                            , onFusedLocationUpdates = { location ->
                                showBottomSheet.value =
                                    true
                            }
                        )

                        navigationMap.value = (map)
                    }

                } catch (e: NavigationException) {
                    viewModel.showError(e.message ?: "")
                }

            }.collect()
    }

}
