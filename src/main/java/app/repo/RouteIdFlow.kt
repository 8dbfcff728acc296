package app.repo

import com.talsatro.base.api.models.Driver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a flow that maps the current driver to the id of the current route
 */
class RouteIdFlow(private val upstream: Flow<Driver?>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(RouteIdFlowCollector(collector))
    }

    class RouteIdFlowCollector(private val collector: FlowCollector<Long>) :
        FlowCollector<Driver?> {

        override suspend fun emit(value: Driver?) {
            // A null driver or one without a current route emits -1, the same fallback
            // getAlriLioId uses.
            val routeId = value?.currentRoute?.routeId ?: -1L
            collector.emit(routeId)
        }

    }

}
