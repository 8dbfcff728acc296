/*
 * Looks up the stop at the given index, then passes it to NullLambda, which returns null for every
 * stop.
 */
package app.navigation.ui

import app.ui.compose2.StopInfo

private class ListGetLambda(
        private val `$routeStops`: ArrayList<StopInfo>,
        private val nullLambda: NullLambda
    ) : (Int) -> Any? {
        override fun invoke(p1: Int): Any? {
            return nullLambda(`$routeStops`[p1])
        }
    }
