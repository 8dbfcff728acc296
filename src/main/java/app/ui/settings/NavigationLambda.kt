/*
 * Maps an argument to a result by kind: kinds 1, 5 and 7 read a route id, an item key or a stop's
 * group key, while 2 and 6 do nothing and return Unit.
 */
package app.ui.settings

import app.list.KeyedItem
import app.tabs.StopSelectionHandler
import app.ui.compose2.RouteStop
import com.talsatro.base.api.models.AvailableRoute

internal class NavigationLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 4 -> { (p1 as f3.W_2).a = true }
        1 -> (p1 as AvailableRoute).getId()
        2 -> {}
        3 -> g3.a_2(androidx.lifecycle.K_2.a(p1 as b3.a_2))
        5 -> (p1 as KeyedItem).key
        6 -> {}
        7 -> (pc.t_2.Y(p1 as Xd.b_2) as RouteStop).groupKey
        else -> {
            (p1 as f3.O_2).a("myDriveMainControls", StopSelectionHandler(1))
            Unit
        }
    }
}
