/*
 * Runs one of ten small actions chosen by kind, casting the stored target to the type that action
 * needs. If the kind and target do not match, the call fails with ClassCastException only when
 * invoke runs, not at construction. Branches that end in Unit return Unit instead of the last
 * call's result.
 */
package app.maps

import app.location.here.BaseLocationManager
import app.location.here.HereStatusManager
import app.manifest.ManifestViewModel
import app.mydrive.MyDriveViewModel
import app.navigation.navigateToStart
import app.admin.ActiveRouteState
import com.talsatro.ui.trainingonly.TrainingOnlyActivity
import navigation.mydrive.NavigationCallback
import org.koin.core.parameter.parametersOf

/** Several small lambda bodies merged into one class; [kind] selects the body. */
class ActionLambda(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MapScreen).routeMarkerParameters()
            }
            1 -> {
                val viewModel = target as ManifestViewModel
                // The event is logged first. Then every stop is cleared and selection mode is
                // switched off, so the screen leaves selection with nothing selected.
                viewModel.analytics.logEvent("manifest_deselected_all_stops")
                viewModel.deselectAllStops()
                viewModel.setSelectionMode(false)
                Unit
            }
            2 -> {
                val statusManager = target as HereStatusManager
                // Returns the three managers in this fixed order and builds a new list on each
                // call.
                listOf<BaseLocationManager>(
                    statusManager.speedLimitDetector,
                    statusManager.mapPrefetcher,
                    statusManager.mapLoader
                )
            }
            3 -> {
                OpenLessonAction(target as TrainingOnlyActivity).invoke()
                Unit
            }
            4 -> { (target as MyDriveViewModel).loadCustomPage(false); Unit }
            5 -> (target as j0.x0_2).a_5.s()
            6 -> { navigateToStart(target as f3.L_2); Unit }
            7 -> { (target as NavigationCallback).invoke(); Unit }
            8 -> { (target as (String) -> Unit).invoke(""); Unit }
            else -> parametersOf((target as ActiveRouteState).route)
        }
    }
}
