/*
 * Lookup logic for one navigation graph whose child destinations are kept in a sparse node array.
 * Each search checks this graph's own nodes and may descend into nested graphs. Failing that, it
 * falls back to the parent graph through graph.A and its Z core, so a lookup can walk the whole
 * tree. findNavigationTarget instead weighs deep-link matches from the children, the caller and
 * the parent.
 */
package app.nav

import androidx.collection.j0_2
import androidx.collection.m0
import f3.NavDestination
import f3.NavGraph

class NavigatorCore(graph: NavGraph) {
    @JvmField var startDestinationId: Int = 0
    @JvmField var startDestinationRoute: String? = null
    @JvmField var startDestinationIdName: String? = null
    @JvmField val graph: NavGraph = graph
    @JvmField val nodes: j0_2<NavDestination> = j0_2(0)

    fun findDestinationById(id: Int): NavDestination? {
        return findDestinationInGraph(id, graph, null, false)
    }

    fun findDestinationByRoute(route: String, searchParents: Boolean): NavDestination? {
        val nodes = this.nodes
        val iterator = m0(nodes).asSequence().iterator()
        var match: Any?
        // A node matches on its exact route or through its route deep link
        do {
            if (!iterator.hasNext()) {
                match = null
                break
            }
            match = iterator.next()
            val candidate = match as NavDestination
        } while (!Ud.q_2.I(candidate.s.route, route, false) && candidate.s.resolveRoute(route) == null)
        // The loop leaves match null when the iterator runs out, so found is null exactly when no
        // node matched.
        val found = match as NavDestination?
        if (found == null) {
            if (searchParents) {
                val parent = graph.A
                if (parent != null) {
                    val parentCore = parent.Z
                    // A route that passes this check ends the search with null instead of asking
                    // the parent.
                    if (Ud.t_2.a0(route)) {
                        return null
                    }
                    return parentCore.findDestinationByRoute(route, true)
                }
            }
            return null
        }
        return found
    }

    fun findDestinationInGraph(resId: Int, bestMatch: NavDestination, lastVisited: NavDestination?, searchParents: Boolean): NavDestination? {
        val nodes = this.nodes
        var destination: NavDestination? = nodes.d(resId)
        // With lastVisited set, a direct hit counts only if it is that same node with the same A;
        // otherwise it is dropped and the search continues.
        if (lastVisited != null) {
            if (destination == lastVisited && destination?.A == lastVisited.A) {
                return destination
            }
            destination = null
        } else if (destination != null) {
            return destination
        }
        val graph = this.graph
        if (searchParents) {
            val iterator = m0(nodes).asSequence().iterator()
            do {
                if (!iterator.hasNext()) {
                    destination = null
                    break
                }
                val child = iterator.next() as NavDestination
                // Nested graphs other than bestMatch are searched with this graph passed as
                // bestMatch, so the child never climbs back into the graph that called it.
                destination = if (child is NavGraph && child != bestMatch) {
                    child.Z.findDestinationInGraph(resId, graph, lastVisited, true)
                } else {
                    null
                }
            } while (destination == null)
        }
        if (destination == null) {
            val parent = graph.A
            // Skipping the parent when it equals bestMatch keeps a child search from bouncing back
            // up to the graph that called it.
            if (parent != null && parent != bestMatch) {
                val parentGraph = graph.A!!
                return parentGraph.Z.findDestinationInGraph(resId, graph, lastVisited, searchParents)
            }
            return null
        }
        return destination
    }

    fun findNavigationTarget(previousBestMatch: NavDestination.b_2?, navDeepLinkRequest: N1.a_2, searchParent: Boolean, lastVisited: NavDestination): NavDestination.b_2? {
        val localResult = ArrayList<NavDestination.b_2>()
        val graph = this.graph
        val iterator = graph.iterator()
        var childMatch: NavDestination.b_2?
        while (true) {
            val hasNext = iterator.hasNext()
            childMatch = null
            if (!hasNext) {
                break
            }
            val destination = iterator.next()
            if (destination != lastVisited) {
                // lastVisited is excluded so that no match points back at the node the search came
                // from.
                childMatch = destination.e(navDeepLinkRequest)
            }
            if (childMatch != null) {
                localResult.add(childMatch)
            }
        }
        val bestChildMatch = pc.t_2.k0(localResult) as NavDestination.b_2?
        val parent = graph.A
        // Choose among the given match, the best child match and the parent's match
        return pc.t_2.k0(
            listOfNotNull(
                previousBestMatch,
                bestChildMatch,
                if (parent != null && searchParent && parent != lastVisited) parent.h(navDeepLinkRequest, graph) else childMatch,
            ),
        ) as NavDestination.b_2?
    }
}
