package app.managers

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

// Passes only successful resources on to the downstream collector
class FilteredCollector<T>(private val downstream: FlowCollector<RepoResource<T>>) : FlowCollector<RepoResource<T>> {
    override suspend fun emit(value: RepoResource<T>) {
        // Resources without isSuccess are dropped, so downstream only receives successful ones.
        if (!value.isSuccess) {
            return
        }
        downstream.emit(value)
    }
}
