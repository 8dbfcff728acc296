package app.managers

import app.repo.RepoResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each customer resource to whether DVIRs are enabled for that customer.
class DvirEnabledFlow(val source: Flow<RepoResource<*>>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect starts a new collection of source, with the collector wrapped to receive
        // Booleans.
        source.collect(DvirEnabledCollector(collector))
    }
}
