package app.managers

import kotlinx.coroutines.CoroutineScope

class TerminalStartLambda(val manager: DefaultExceptionHandler) {
    suspend fun invoke(scope: CoroutineScope) {
        val dataSource = manager.dataSourceLazy.value
        // This suspends until bounds completes, and failed resources never reach the route
        // collector.
        dataSource.routeFlow.collect(
            ValidFlagFilter(TerminalRouteCollector(manager))
        )
    }
}
