/*
 * Turns a flow of preference lists into a flow of RepoResource values; collecting it collects the
 * upstream once and forwards each list in order.
 */
package app.repo

import com.talsatro.base.api.models.preferences.CustomerPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListenToDbFlow(private val upstream: Flow<List<CustomerPreference>>) :
    Flow<RepoResource<List<CustomerPreference>>> {
    override suspend fun collect(collector: FlowCollector<RepoResource<List<CustomerPreference>>>) {
        upstream.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector<T>(private val collector: FlowCollector<RepoResource<List<CustomerPreference>>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each list becomes the data of a new RepoResource, and no other argument is passed
            // here.
            collector.emit(RepoResource(data = value as List<CustomerPreference>))
        }
    }
}
