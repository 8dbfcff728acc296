/*
 * Holds a view model and three untyped arguments. When invoked, it casts them to the parameter
 * types of one of three screen composables. For each kind, the view model and arguments must be
 * exactly the types cast below, and the casts run only during composition.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.callbacks.AdminViewModelCallback
import app.mydrive.MyDriveViewModel
import app.drivermap.MyDriveMap
import app.driverstops.MyDriveStops
import app.managers.MyDriveManager
import app.navigation.DriverMapState
import app.routes.StopsState
import app.stops.StopsListState
import com.google.android.gms.maps.GoogleMap
import com.talsatro.ui.BaseViewModel

/** Screen-content composable shared by several screens; [kind] selects the composable that is called. */
internal class ScreenContentLambda(
    private val viewModel: BaseViewModel,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // 0 selects ManagerContent and 1 selects MyDriveMap; every other value, negatives
        // included, selects MyDriveStops.
        when (kind) {
            // Needs an AdminViewModel plus a callback, a settings click action and a stops state,
            // in that order.
            0 -> ManagerContent(
                viewModel as AdminViewModel,
                first as AdminViewModelCallback,
                second as SettingsClickAction,
                third as StopsState,
            )
            // Both MyDrive kinds need a MyDriveViewModel, but MyDriveManager sits in a different
            // slot: second here, third for the stops screen.
            1 -> MyDriveMap(
                viewModel as MyDriveViewModel,
                first as DriverMapState,
                second as MyDriveManager,
                third as GoogleMap,
            )
            else -> MyDriveStops(
                viewModel as MyDriveViewModel,
                first as NavHostController,
                second as StopsListState,
                third as MyDriveManager,
            )
        }
    }
}
