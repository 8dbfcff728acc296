/*
 * Contract for route selection, ignore state, lifecycle, and a suspending route check.
 */
package app.manager

interface RouteController {
    fun ignoreForDayPressed()
    fun selectRoute(id: Long)
    fun ignoreRemoved()
    fun start()
    fun stop()
    suspend fun checkRoute(routeId: Long): Boolean
}
