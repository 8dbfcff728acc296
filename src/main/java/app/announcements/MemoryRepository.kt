package app.announcements

import app.api.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Keeps the last fetched value in memory only; the flow refreshes from the API when nothing is
 * held yet, then follows the held value.
 */
abstract class MemoryRepository<T : Any> : CachedRepository<T>() {
    private val held = MutableStateFlow<T?>(null)

    var currentData: T?
        get() = held.value
        set(value) {
            held.value = value
        }

    abstract suspend fun performApiCall(): ApiResult<T>

    override suspend fun fetchResult(): ApiResult<T> = performApiCall()

    override suspend fun fetchFromApi(): T? = currentData

    override suspend fun saveToCache(data: T) {
        currentData = data
    }

    suspend fun refreshCache(): PaginatedResult<T> = refresh()

    /**
     * As in [DatabaseRepository], a true first argument serves what is held without refreshing.
     */
    override fun createFlow(cachedOnly: Boolean, ioDispatcher: CoroutineDispatcher): Flow<PaginatedResult<T>> = flow {
        if (!cachedOnly && currentData == null) {
            val result = refresh()
            if (result is FailRepoRes<T>) {
                emit(result)
                return@flow
            }
        }
        emitAll(held.filterNotNull().map { PaginatedSuccess(it) })
    }.flowOn(ioDispatcher)
}
