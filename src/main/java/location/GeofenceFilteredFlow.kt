/*
 * Wraps an upstream flow so each collector sees only its non-empty lists, by passing every
 * collector through GeofenceFilterCollector.
 */
package location

import app.dao.GeofenceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeofenceFilteredFlow(private val upstream: Flow<List<GeofenceResult>>) : Flow<List<GeofenceResult>> {
    override suspend fun collect(collector: FlowCollector<List<GeofenceResult>>) {
        upstream.collect(
            GeofenceFilterCollector(collector)
        )
    }
}
