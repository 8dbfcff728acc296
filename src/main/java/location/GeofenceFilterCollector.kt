/*
 * Wraps another collector and drops empty batches, so the downstream collector only sees lists
 * that have a first element.
 */
package location

import app.dao.GeofenceResult
import kotlinx.coroutines.flow.FlowCollector

class GeofenceFilterCollector(
    private val downstream: FlowCollector<List<GeofenceResult>>
) : FlowCollector<List<GeofenceResult>> {

    // Only non-empty lists are passed on.
    override suspend fun emit(value: List<GeofenceResult>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }

}
