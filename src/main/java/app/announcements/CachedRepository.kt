/*
 * Base for repositories that load a value of type T through the API service, store it through the
 * subclass, and expose it as flows. Subclasses supply the fetch, the save and the flow. refresh
 * fetches once, saves on success, sends auth failures to the session manager, and then emits the
 * raw result to cacheFlow. observeFlow and fetchFirst read only the success values from a
 * subclass's flow.
 */
package app.announcements

import analytics.CompositeAnalyticsTracker
import app.api.ApiError
import app.api.ApiResult
import app.api.FailedAuthorizationError
import app.api.FailedResult
import app.api.ForbiddenRequestError
import app.api.OkResult
import app.api2.createBufferedChannel
import app.manager.LogoutManagerBase
import app.repo.UserRepository
import app.util.wrapResult
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class CachedRepository<T> : KoinComponent {
    private var cacheKey: String? = null

    /**
     * Reads and writes the private cacheKey directly, with no checks.
     */
    var cursor: String?
        get() = cacheKey
        set(value) {
            cacheKey = value
        }

    // Receives every fetch result, successful or not
    val cacheFlow: MutableSharedFlow<ApiResult<T>> = createBufferedChannel<ApiResult<T>>()

    val storage: UserRepository by inject()
    val apiService: TalsaTroApiService by inject()
    private val sessionManager: LogoutManagerBase by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    protected val analytics: CompositeAnalyticsTracker by inject()

    abstract suspend fun fetchFromApi(): T?
    abstract fun createFlow(
        forceFetch: Boolean = false,
        ioDispatcher: CoroutineDispatcher = coroutineConfig.ioDispatcher
    ): Flow<PaginatedResult<T>>
    abstract suspend fun saveToCache(data: T)

    companion object {
        @JvmStatic
        fun observeFlow(
            cachedRepository: CachedRepository<*>
        ): Flow<Any?> {
            // Passes forceFetch = false, so the subclass decides whether to fetch, with the
            // default IO dispatcher from coroutineConfig.
            val flow = cachedRepository.createFlow(forceFetch = false)
            return flow
                .filterIsInstance<PaginatedSuccess<*>>()
                .map { success -> success.data }
        }
    }

    suspend fun fetchData(): Boolean {
        val result = fetchFromApi()
        return wrapResult(result)
    }

    abstract suspend fun fetchResult(): ApiResult<T>

    suspend fun fetchFirst(): PaginatedSuccess<T> {
        // Failures are skipped. first() suspends until a success arrives and then stops
        // collecting. If the flow completes without any success, first() throws
        // NoSuchElementException.
        return createFlow().filter { it is PaginatedSuccess<*> }.first() as PaginatedSuccess<T>
    }

    suspend fun fetchPage(): ApiResult<T> {
        return fetchResult()
    }

    open suspend fun refresh(): PaginatedResult<T> {
        val name = this::class.java.simpleName
        Logger2.debug("$name -> refreshingCache")
        // Clears the replayed result so collectors that subscribe during the fetch do not receive
        // the previous result.
        cacheFlow.resetReplayCache()
        val result = fetchResult()

        val returnValue: PaginatedResult<T> = when (result) {
            is OkResult -> {
                Logger2.debug("$name -> storing to cache ")
                val value = result.value
                saveToCache(value)
                PaginatedSuccess(value)
            }
            is FailedResult -> {
                val errorMessage = result.error.exception.message
                Logger2.error("$name -> Call Failed -> Unable to store to cache -> $errorMessage")
                val error = result.error
                handleApiError(error)
                FailRepoRes(error)
            }
        }

        // Emits after saveToCache, so collectors see a success only once it has been stored.
        // Failed results are emitted as well.
        cacheFlow.emit(result)
        return returnValue
    }

    fun handleApiError(apiError: ApiError) {
        // Only forbidden and authorization errors reach the session manager. Any other error just
        // becomes a FailRepoRes.
        if (apiError is ForbiddenRequestError || apiError is FailedAuthorizationError) {
            analytics.logNamedEvent("request_401_will_logout")
            Logger2.error("Received no auth -> " + this::class.simpleName)
            sessionManager.setMode(true, false)
        }
    }
}
