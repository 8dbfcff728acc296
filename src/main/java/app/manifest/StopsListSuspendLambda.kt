/*
 * Suspend function object that calls K_2.k with the held list state and 0.
 */
package app.manifest

import r0.K_2

class StopsListSuspendLambda(private val listState: K_2) : suspend () -> Unit {
    override suspend operator fun invoke() {
        K_2.k(listState, 0)
    }
}
