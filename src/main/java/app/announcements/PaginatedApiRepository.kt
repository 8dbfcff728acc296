package app.announcements

import app.api.ApiResult
import app.api.OkResult
import com.talsatro.base.api.models.PaginatedResponse

/**
 * A database-backed repository whose endpoint is paged by cursor: [performApiCall] reads
 * [cacheKey], and a refresh follows the cursor until the last page.
 */
abstract class PaginatedApiRepository<T : PaginatedResponse<*>> : DatabaseRepository<T>() {
    val cacheKey: String? get() = cursor

    /** Reads the stored rows only. */
    abstract suspend fun checkCache(): T

    abstract suspend fun performApiCall(): ApiResult<T>

    override suspend fun fetchFromApi(): T = checkCache()

    override suspend fun fetchResult(): ApiResult<T> = fetchAllPages { performApiCall() }
}

/**
 * A memory-held repository of a cursor-paged endpoint; a refresh gathers every page.
 */
abstract class PaginatedMemoryRepository<E, T : PaginatedResponse<E>> : MemoryRepository<T>() {
    val cacheKey: String? get() = cursor

    override suspend fun fetchResult(): ApiResult<T> = fetchAllPages { performApiCall() }
}

/**
 * Calls [request] from the first page on, moving [CachedRepository.cursor] to each next page and
 * appending its results to the first response. A failed page is returned in place of the whole.
 */
internal suspend fun <T : PaginatedResponse<*>> CachedRepository<T>.fetchAllPages(
    request: suspend () -> ApiResult<T>
): ApiResult<T> {
    cursor = null
    val first = request()
    if (first !is OkResult) return first
    try {
        cursor = first.value.nextCursor
        while (!cursor.isNullOrEmpty()) {
            val page = request()
            if (page !is OkResult) return page
            first.value.appendResponse(page.value)
            cursor = page.value.nextCursor
        }
        return first
    } finally {
        cursor = null
    }
}
