/*
 * Holds a repository's value only in memory: persist writes a field and publishes it through
 * state, clear resets both, and loadLocal reads the field. buildFlow gives live callers state
 * itself and gives others a RepoFlowCollector flow on the given dispatcher.
 */
package app.repo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class MemoryRepo<T> : CachedRepo<T>() {
    private var memJob: T? = null

    val state: MutableStateFlow<RepoResource<T>> =

        MutableStateFlow(RepoResource(null))


    final override suspend fun loadLocal(): T? {
        return memJob
    }

    @Deprecated("")
    final override suspend fun legacyFetch(): Any? =
        buildDefaultFlow(false)

    final override fun buildFlow(includeLive: Boolean, crContext: CoroutineDispatcher): Flow<RepoResource<T>> {
        return if (includeLive) {
            state
        } else {
            flow(
                RepoFlowCollector(
                    this
                )
            )
                .flowOn(crContext)
        }
    }

    final override suspend fun persist(value: T) {
        memJob = value
        // The field and state are set together so that loadLocal and state collectors see the same
        // value.
        state.value = RepoResource(value)
    }

    fun clear() {
        memJob = null
        state.value = RepoResource(null)
    }
}
