/*
 * Merges each emitted list of auto-delivered stops into a fixed route snapshot by stop id, then
 * passes the merged route, wrapped in a RepoResource, to the upstream collector.
 */
package app.alrilio.repo

import app.repo.RepoResource
import com.talsatro.base.api.models.AutoDeliveredStop
import com.talsatro.base.api.models.AlriLioAndStops
import kotlinx.coroutines.flow.FlowCollector

internal class RouteStopsCollector(
	private val upstream: FlowCollector<RepoResource<AlriLioAndStops>>,
	private val stops: AlriLioAndStops?
) : FlowCollector<List<AutoDeliveredStop>> {

	override suspend fun emit(value: List<AutoDeliveredStop>) {
		val result = stops?.let { current ->
			val newStops = current.stops.map { stop ->
				val ourStop = value.firstOrNull { it.id == stop.id }
				// A stop with no matching id in the list gets null here.
				stop.copy(autoDelivered = ourStop?.autoDelivered)
			}
			current.copy(stops = newStops)
		}
		upstream.emit(RepoResource(result))
	}
}
