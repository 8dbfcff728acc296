/*
 * Function object with two uses picked by kind: kind 0 adds a stop at a position, and any other
 * kind registers seven settings destinations on the NavGraphBuilder passed as its argument. In the
 * graph case the three constructor slots carry an optional close callback, the nav controller and
 * a settings-changed callback. Every forward action navigates by a route string that must match
 * one of the composable routes declared below. Back actions pop the back stack, and three of them
 * first report that settings changed.
 */
package app.mydrive

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.talsatro.base.api.models.ReverseGeoAddress
import app.map.state.GeoLatLng as Position
import settings.CustomerSettingsScreen
import settings.MainSettingsScreen
import settings.MapSettingsScreen
import settings.MyLocationIndicatorSettingsScreen
import settings.OfflineMapsScreen
import settings.OfflineMapsSettingsScreen
import settings.RemoteConfigSettingsScreen

class MainSettingsNavLambda(
    val target: Any?,
    val input2: Any?,
    val input3: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // The call argument is unused here; the stop is added on the view model's IO launcher,
            // and a null address returns from that coroutine, so no stop is added.
            0 -> {
                val viewModel = target as MyDriveViewModel
                val position = input2 as Position
                val address = input3 as ReverseGeoAddress?
                viewModel.launchIo { viewModel.myDriveManager.addStop(position, address ?: return@launchIo) }
            }
            else -> {
                // Builds the settings navigation graph.
                val builder = p1 as NavGraphBuilder
                val navController = input2 as NavHostController

                // These lambdas are built once per graph build and captured by every composition
                // of their destination.
                val openMapSettings: () -> Unit = { navController.navigate("mapSettings") }
                val openCustomerSettings: () -> Unit = { navController.navigate("customerSettings") }
                val openRemoteConfigSettings: () -> Unit = { navController.navigate("remoteConfigSettings") }
                // A null close callback becomes a no-op, so MainSettingsScreen always receives
                // something callable.
                val onClose = target as (() -> Unit)?
                val close: () -> Unit = onClose ?: {}
                builder.composable("mainSettings") {
                    MainSettingsScreen(openMapSettings, openCustomerSettings, openRemoteConfigSettings, close)
                }

                val openMyLocationIndicator: () -> Unit = { navController.navigate("myLocationIndicatorSettings") }
                val openOfflineMapsSettings: () -> Unit = { navController.navigate("offlineMapsSettings") }
                // Unlike the close callback, this cast does not allow null, so a missing callback
                // throws here while the graph is being built.
                val onSettingsChanged = input3 as () -> Unit
                // Leaving map settings runs onSettingsChanged first and pops afterwards, so the
                // callback runs before the back stack changes.
                val mapSettingsBack: () -> Unit = {
                    onSettingsChanged()
                    navController.popBackStack()
                }
                builder.composable("mapSettings") {
                    MapSettingsScreen(openMyLocationIndicator, openOfflineMapsSettings, mapSettingsBack)
                }

                // The location indicator screen and both offline maps screens only pop the back
                // stack and never report a settings change.
                val myLocationBack: () -> Unit = { navController.popBackStack() }
                builder.composable("myLocationIndicatorSettings") {
                    MyLocationIndicatorSettingsScreen(myLocationBack)
                }

                val offlineMapsSettingsBack: () -> Unit = { navController.popBackStack() }
                val openOfflineMaps: () -> Unit = { navController.navigate("offlineMaps") }
                builder.composable("offlineMapsSettings") {
                    OfflineMapsSettingsScreen(openOfflineMaps, offlineMapsSettingsBack)
                }

                val offlineMapsBack: () -> Unit = { navController.popBackStack() }
                builder.composable("offlineMaps") {
                    OfflineMapsScreen(offlineMapsBack)
                }

                // Like map settings, the customer and remote config screens report the change
                // before popping.
                val customerSettingsBack: () -> Unit = {
                    onSettingsChanged()
                    navController.popBackStack()
                }
                builder.composable("customerSettings") {
                    CustomerSettingsScreen(customerSettingsBack)
                }

                val remoteConfigSettingsBack: () -> Unit = {
                    onSettingsChanged()
                    navController.popBackStack()
                }
                builder.composable("remoteConfigSettings") {
                    RemoteConfigSettingsScreen(remoteConfigSettingsBack)
                }
            }
        }
    }
}
