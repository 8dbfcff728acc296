/*
 * Runs one of five actions chosen by kind. Kind 0 runs a BreakDialogAction with 30, kind 1 hides
 * the stop sort menu, kind 3 navigates to mapSettings, and any other kind calls a supplied
 * callback. Kind 2 is the only one that returns data, a Bundle of the navigator's driver settings,
 * while every other kind returns Unit.
 */
package timecard

import app.navigation.ui.MyNavigatorViewModel
import app.route.menu.StopSortMenuBuilder
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.talsatro.base.api.models.preferences.PreferenceType

// kind selects which of the merged actions runs
class PreferencesActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = target as TimeCardViewModel
                // Builds the action and invokes it at once, unlike ToggleItemContent, which passes
                // the same action on without calling it.
                BreakDialogAction(viewModel, 30L).invoke()
                return Unit
            }
            1 -> {
                val builder = target as StopSortMenuBuilder
                builder.showMenu.value = false
                return Unit
            }
            2 -> {
                val viewModel = target as MyNavigatorViewModel
                val driverSettings = viewModel.navigationDriverSettings
                // Each entry pairs a preference key with the current setting. For example, the
                // Autonav key carries deliverAndGoEnabled and the VoiceNav key carries
                // muteInternalNavigation, so key names and field names do not match.
                return bundleOf(
                    PreferenceType.Autonav.key to driverSettings.deliverAndGoEnabled,
                    PreferenceType.VoiceNav.key to driverSettings.muteInternalNavigation,
                    PreferenceType.AvoidTollRoads.key to driverSettings.avoidTollRoads,
                    PreferenceType.AvoidHighways.key to driverSettings.avoidHighways,
                    PreferenceType.AvoidDirtRoads.key to driverSettings.avoidDirtRoads,
                    PreferenceType.AvoidTunnels.key to driverSettings.avoidTunnels,
                    PreferenceType.AvoidUTurns.key to driverSettings.avoidUTurns,
                    PreferenceType.OfflineMaps.key to driverSettings.useOfflineMapsIfNeeded,
                    PreferenceType.NavigationOptimizationMode.key to driverSettings.navigationOptimizationMode,
                    PreferenceType.NavigationCameraBehavior.key to driverSettings.navigationCameraBehavior,
                    PreferenceType.NavigationMap3DFeaturesEnabled.key to driverSettings.navigationShow3DBuildings,
                )
            }
            3 -> {
                val navController = target as NavController
                navController.navigate("mapSettings")
                return Unit
            }
            else -> {
                // The cast is unchecked, the callback's own return value is dropped, and Unit is
                // returned.
                val onClick = target as Function0<Any?>
                onClick.invoke()
                return Unit
            }
        }
    }
}
