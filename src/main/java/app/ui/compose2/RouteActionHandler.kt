/*
 * One Function2 class that dispatches on kind to four unrelated callbacks, so each instance acts
 * as exactly one of them. Kinds 0 and 2 take first as a Composer and compose content for owner;
 * kind 1 passes a routing error and route list to a RouteCalculationResult built over owner as a
 * continuation; any other kind takes first as an Int choice and starts a login coroutine. owner
 * must have the type its kind casts to, or invoke throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.navigation.RouteCalculator
import com.talsatro.ui.BaseViewModel
import com.here.sdk.routing.RoutingError
import kotlin.coroutines.Continuation

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class RouteActionHandler(val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * The middle Int is neither stored nor read; only owner and kind affect behaviour.
     */
    constructor(owner: Any, ignored: Int, kind: Int) : this(kind = kind, owner = owner)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val m = owner as BaseViewModel
                handleProgressState(m, composer, updateChangedFlags(9))
            }
            1 -> {
                // The HERE route callback of RouteCalculator.calculateRouteOnce, in its own file.
                @Suppress("UNCHECKED_CAST")
                app.navigation.RouteCalculationResult(owner as Continuation<PaginatedResult<com.here.sdk.routing.Route>>).onRouteCalculated(first as RoutingError?, second as List<com.here.sdk.routing.Route>?)
            }
            2 -> {
                val composer = first as Composer
                ParkingSpotsScreen(owner as f3.u_2, composer, updateChangedFlags(1))
            }
            else -> {
                val item = first as Int
                val vm = owner as LoginViewModel
                // Only the two choice constants act; any other Int passes through both checks and
                // does nothing.
                if (item == StopConstants.choice_driver) {
                    vm.launchIo(ManagerLoginContinuation(vm, null))
                } else if (item == StopConstants.choice_manager) {
                    vm.launchIo(AdminLoginContinuation(vm, null))
                }
            }
        }
    }
}
