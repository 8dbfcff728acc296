package app.announcements

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

/** Only the successes of a repository flow (OkOnlyFlow). */
fun <T : Any> Flow<PaginatedResult<T>>.wrapToOk(): Flow<PaginatedResult<T>> = OkOnlyFlow(this)

/** Emits everything [flow] emits. */
suspend fun <T> FlowCollector<T>.collectFrom(flow: Flow<T>) = emitAll(flow)

/** Runs the upstream of this flow in [context]. */
fun <T> Flow<T>.shiftFlowContext(context: CoroutineContext): Flow<T> = flowOn(context)

/**
 * A database flow of values as a repository flow: each value becomes a PaginatedSuccess; a null
 * (no row) emits nothing.
 */
class RepoResFlowAdapter<T : Any>(private val source: Flow<T?>) : Flow<PaginatedResult<T>> {
    override suspend fun collect(collector: FlowCollector<PaginatedResult<T>>) {
        source.collect { if (it != null) collector.emit(PaginatedSuccess(it)) }
    }
}
