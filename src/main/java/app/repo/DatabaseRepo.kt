/*
 * Builds the RepoResource stream a caller observes, serving the database flow alone when dbOnly is
 * set or cached() is true, and otherwise running refresh() first. A successful refresh emits its
 * own result and then the database flow. A failed one is passed to handleAuthFailure and emitted
 * alone. listenToRepo decides at call time, while buildFlow defers the decision until collection.
 */
package app.repo

import app.logging.Logger2 as Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

abstract class DatabaseRepo<T : Any> : CachedRepo<T>() {

    /**
     * Serves the database flow, refreshing from the API first when the cache is empty
     */
    open suspend fun listenToRepo(dbOnly: Boolean): Flow<RepoResource<T>> =
        if (dbOnly) dbFlowNow().distinctUntilChanged()
        else if (cached()) dbFlowNow().distinctUntilChanged()
        else {
            Logger.d("${javaClass.simpleName} Cache is empty --> refreshing")
            val apiRes = refresh()
            // flattenConcat emits the refresh result first and then switches to the database flow;
            // distinctUntilChanged drops any emission equal to the one before it.
            if (apiRes.isSuccess) flowOf(flowOf(apiRes), dbFlowNow()).flattenConcat().distinctUntilChanged()
            else {
                handleAuthFailure(apiRes.error)
                flowOf(apiRes)
            }
        }

    final override suspend fun legacyFetch(): Flow<RepoResource<T>> {
        return listenToRepo(false)
    }

    @MmmExperimental
    final override fun buildFlow(dbOnly: Boolean, crContext: CoroutineDispatcher): Flow<RepoResource<T>> {
        if (dbOnly) return dbFlow().distinctUntilChanged()
        // The cache check and refresh run only when this cold flow is collected, again on each new
        // collection, and upstream of flowOn they execute on crContext.
        return flow {
            if (cached()) emitAll(dbFlow().distinctUntilChanged())
            else {
                Logger.d("${this@DatabaseRepo.javaClass.simpleName} Cache is empty --> refreshing")
                val apiRes = refresh()
                if (apiRes.isSuccess) emitAll(flowOf(flowOf(apiRes), dbFlow()).flattenConcat())
                else {
                    handleAuthFailure(apiRes.error)
                    emit(apiRes)
                }
            }
        }.flowOn(crContext)
    }

    @MmmExperimental
    open fun dbFlow(): Flow<RepoResource<T>> {
        TODO("Implement new pattern")
    }

    open suspend fun dbFlowNow(): Flow<RepoResource<T>> {
        return dbFlow()
    }

}
