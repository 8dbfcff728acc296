package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShift
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the first worked shift of each emitted list in RepoResource
 */
class RepoFlowMapCollector(private val upstream: FlowCollector<RepoResource<WorkedShift?>>) :
    FlowCollector<RepoResource<List<WorkedShift>>> {
    override suspend fun emit(value: RepoResource<List<WorkedShift>>) {
        // A null or empty list gives null data, not an error.
        val data = value.data?.firstOrNull()
        // Only data is passed on; no other field of the incoming resource is copied.
        upstream.emit(RepoResource(data = data))
    }
}
