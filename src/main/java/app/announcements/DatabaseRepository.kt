/*
 * Base for repositories whose data is read back from a database flow. createFlow either exposes
 * that flow directly or runs RepoFlowProducer to fill the cache first.
 */
package app.announcements

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class DatabaseRepository<T : Any> : CachedRepository<T>() {
    final override fun createFlow(
        includeBounds: Boolean,
        crContext: CoroutineDispatcher
    ): Flow<PaginatedResult<T>> {
        val name = this::class.java.simpleName
        // When true, the database flow is returned with no refresh and no dispatcher change.
        // Otherwise the producer runs on crContext and logs under the class name.
        return if (includeBounds) {
            dbFlow().wrapToOk()
        } else {
            flow {
                RepoFlowProducer(this@DatabaseRepository, name).produce(this)
            }.flowOn(crContext)
        }
    }

    /**
     * Returns the flow of results read from the database.
     * @see repoFlow
     */
    abstract fun dbFlow(): Flow<PaginatedResult<T>>
}
