/*
 * Mutable iterator that walks a navigator core's node array by position and can remove the
 * destination it returned last.
 */
package app.nav

import androidx.collection.k0_2
import f3.NavDestination

class DestinationIterator(@JvmField val graphCore: NavigatorCore) : MutableIterator<NavDestination> {
    @JvmField var wentToNext: Boolean = false
    @JvmField var index: Int = -1

    override fun hasNext(): Boolean {
        return index + 1 < graphCore.nodes.g()
    }

    override fun next(): NavDestination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        wentToNext = true
        return graphCore.nodes.h(++index) as NavDestination
    }

    override fun remove() {
        if (!wentToNext) {
            throw IllegalStateException("You must call next() before you can remove an element")
        }
        val nodes = graphCore.nodes
        (nodes.h(index) as NavDestination).A = null
        val position = index
        // Mark the slot as deleted; the sparse array compacts it later
        val values = nodes.A
        val current = values[position]
        val deleted = k0_2.a
        if (current !== deleted) {
            values[position] = deleted
            nodes.f = true
        }
        // Stepping back one makes the next call to next() read this position again, where the
        // following element sits once the array compacts; clearing wentToNext forbids two removes
        // in a row.
        index = position - 1
        wentToNext = false
    }
}
