package app.repo

import analytics.CompositeAnalyticsTracker
import app.util.wrapResult
import app.api.ApiError
import app.api.ApiResponse
import app.api.FailedAuthorizationError
import app.api.ForbiddenRequestError
import app.api2.createBufferedChannel
import app.manager.LogoutManagerBase
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.PaginatedResponse
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * App repos are basically medians between our persistence layers and our API functionality.
 * The RepoResource we get back from APIs and/or persisted data will look the same, so we don't need
 * any special handling to differentiate between it.
 */
abstract class CachedRepo<T> : KoinComponent {
    /**
     * url key/cursor made available from the backend for paginated endpoints
     */
    var nextCursor: String? = null

    /**
     * Used to signal to observers whether or not the repo is actively calling out to our api to refresh
     * its persisted or in memory cache
     */
    val refreshing = createBufferedChannel<Boolean>().apply { tryEmit(false) }
    val repoContext by inject<UserRepository>()
    val api by inject<TalsaTroApiService>()
    val session by inject<LogoutManagerBase>()
    val config by inject<CoroutineConfig>()
    val analytics by inject<CompositeAnalyticsTracker>()

    /**
     * Reads only local storage; the API is not called here.
     */
    suspend fun cached() = wrapResult(loadLocal())

    /**
     * Forbidden and failed-authorization errors both log the session out as not user-initiated;
     * any other error, or null, is ignored.
     */
    fun handleAuthFailure(error: ApiError?) {
        when (error) {

            is ForbiddenRequestError, is FailedAuthorizationError -> {
                analytics.logEvent("request_401_will_logout")
                timber.log.Timber.w("Received no auth -> ${this::class.simpleName}")
                session.setMode(true, false)
            }
            else -> {}
        }
    }

    /**
     * Follows the cursor, appending every further page to the first response.
     * A failed page is returned in place of the merged response.
     */
    suspend fun fetchAllPages(
        response: ApiResponse<*>,
        request: suspend () -> ApiResponse<*>
    ): ApiResponse<*> {
        var r = response as ApiResponse<PaginatedResponse<*>>
        // An empty cursor is treated like a missing one and stored as null, so a single-page
        // response comes back unchanged.
        nextCursor = r.data?.nextCursor
        if (nextCursor.isNullOrEmpty()) {
            nextCursor = null
            return r
        }
        // nextCursor is updated before each further call, so request can read it to fetch the next
        // page.
        while (true) {
            val page = request()
            if (page.isSuccessful) {
                val pageData = page.data as PaginatedResponse<*>
                // Pages are merged into the first response's data; if that data is null, fetched
                // pages are dropped.
                r.data?.appendResponse(pageData)
                nextCursor = pageData.nextCursor
                if (nextCursor.isNullOrEmpty()) {
                    break
                }
            } else {
                // The failed page replaces the merged result, discarding pages appended so far.
                r = page as ApiResponse<PaginatedResponse<*>>
                break
            }
        }
        // Cleared on both exits so the next refresh starts again from the first page.
        nextCursor = null
        return r
    }

    fun buildDefaultFlow(
        forceRefresh: Boolean = false,
    ): Flow<RepoResource<T>> = buildFlow(
        forceRefresh = forceRefresh,
        context = config.ioDispatcher
    )

    open suspend fun refresh(): RepoResource<T> = refreshCache()

    abstract fun buildFlow(forceRefresh: Boolean, context: CoroutineDispatcher): Flow<RepoResource<T>>
    abstract suspend fun performApiCall(): ApiResponse<T>
    abstract suspend fun loadLocal(): T?

    @Deprecated("Deprecated")
    abstract suspend fun legacyFetch(): Any?

    abstract suspend fun persist(data: T)

    companion object {

        /** The first resource that the repository's default flow hands out. */
        suspend fun <T> CachedRepo<T>.collectDataOnce(): RepoResource<T> = buildDefaultFlow().first()

        suspend fun <T> CachedRepo<T>.refreshCache(): RepoResource<T> {
            // Observers see true for the duration of the call; false is emitted on both the
            // failure and the success return.
            refreshing.tryEmit(true)
            // Reset first so performApiCall asks for the first page.
            nextCursor = null

            val name = this.javaClass.simpleName
            timber.log.Timber.v("$name -> refreshingCache")
            val response = performApiCall()
            // Only paginated payloads are followed across pages; other responses are used as
            // returned.
            val r = if (response.data is PaginatedResponse<*>) {
                this@refreshCache.fetchAllPages(response) { performApiCall() } as ApiResponse<T>
            } else {
                response
            }

            val s3_client = r.data
            // A successful call with null data is still a failure: nothing is persisted, and the
            // error may log the user out.
            if (!r.isSuccessful || s3_client == null) {
                val error = r.error
                val errorMessage = error?.exception?.message ?: "Unknown Error"
                timber.log.Timber.w("$name -> Call Failed -> Unable to store to cache -> $errorMessage")

                this@refreshCache.handleAuthFailure(error)
                refreshing.tryEmit(false)
                return RepoResource(
                    error = error
                )
            }
            timber.log.Timber.v("$name -> storing to cache ")
            // Reached only with successful, non-null data.
            persist(s3_client)

            refreshing.tryEmit(false)
            return RepoResource(
                data = r.data
            )
        }
    }
}
