package app.repo

import app.repo.CachedRepo.Companion.refreshCache
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the live state when cached; otherwise refreshes first and emits either the failure or the live state.
class RepoFlowCollector<T>(private val repo: MemoryRepo<T>) : suspend (FlowCollector<RepoResource<T>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RepoResource<T>>) {
        when (repo.cached()) {
            // The StateFlow never completes, so this keeps collecting until cancelled.
            true -> collector.emitAll(repo.state)
            false -> {
                val result = repo.refreshCache()
                if (result.isSuccess) {
                    collector.emitAll(repo.state)
                } else {
                    // A failed refresh is emitted once, and then the flow completes.
                    collector.emit(result)
                }
            }
        }
    }
}
