/*
 * Orders either stops by navigation sequence or routes by name, with the choice fixed by sortKind
 * at construction.
 */
package app.manifest

import com.talsatro.base.api.models.CurrentRoute
import com.talsatro.base.api.models.Stop

class SortComparator(
    private val sortKind: Int
) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (sortKind) {
            // Kind 0 casts both items to Stop, and compareValues places null sequences first.
            0 -> {
                val stop1 = o1 as Stop
                val stop2 = o2 as Stop
                compareValues(stop1.navigationSequence, stop2.navigationSequence)
            }
            else -> {
                val route1 = o1 as CurrentRoute
                val route2 = o2 as CurrentRoute
                compareValues(route1.routeName, route2.routeName)
            }
        }
    }
}
