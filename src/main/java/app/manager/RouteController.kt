package app.manager

/**
 * checkRoute suspends, so it must be called from a coroutine.
 */
interface RouteController {
    fun reset()
    fun selectRoute(id: Long)
    fun refresh()
    fun start()
    fun stop()
    suspend fun checkRoute(routeId: Long): Boolean
}
