/*
 * Runs a suspending network call with retries and turns its outcome into either an ApiResponse
 * (apiCall) or an ApiResult (performCall). Both functions follow the same path. An IOException
 * records an error on the shared status monitor, waits, grows the wait and tries again. An HTTP
 * error maps its status code to a typed error and returns at once. Cancellation is rethrown, and
 * any other exception is logged and returned as a client error.
 */
package app.api2

import app.api.ApiError
import app.api.ApiResponse
import app.api.ApiResult
import app.api.BadRequestError
import app.api.FailedAuthorizationError
import app.api.FailedResult
import app.api.ForbiddenRequestError
import app.api.NotFoundError
import app.api.OkResult
import app.api.RouteAlreadyAssignedError
import app.api.WrappedClientError
import app.api.WrappedIoError
import app.api.WrappedNetworkError
import retrofit2.HttpException
import timber.log.Timber
import app.network.ApiStatusMonitor
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext

/**
 * Looked up from the Koin global context on every access, so Koin must be started before either
 * call runs.
 */
internal val networkMonitor: ApiStatusMonitor
    get() = GlobalContext.get().get()

/**
 * Executes a suspending block with network retry logic. It retries on IO errors
 * and turns other failures into an error response.
 */
suspend fun <T> apiCall(
    times: Int = 3,
    initialDelay: Long = 1000,
    factor: Double = 2.0,
    query: suspend () -> T
): ApiResponse<T> {
    // With the defaults, three IO failures wait 1000, 2000 and 4000 ms; the last wait happens even
    // though no attempt follows.
    var delay = initialDelay
    var lastError: ApiError? = null
    repeat(times) {
        try {
            val result = query()
            // call succeeded
            networkMonitor.clearExpiredErrors()
            // The success flag is false when the block returns null, even though no error is set.
            return ApiResponse(result, result != null, null)
        } catch (e: IOException) {
            lastError = WrappedNetworkError(e)
            Timber.d("Retrying attempt due to IO error: ${e.message ?: ""}")
            networkMonitor.recordError()
            delay(delay)
            delay = (delay * factor).toLong()
        } catch (e: HttpException) {
            Timber.d("Failed url -> ${e.response()?.raw()?.request?.url}")
            networkMonitor.clearExpiredErrors()
            // For example, 404 yields NotFoundError, while 500 or any other unlisted code becomes
            // WrappedIoError.
            val error = when (e.code()) {
                400 -> BadRequestError()
                401 -> FailedAuthorizationError()
                403 -> ForbiddenRequestError()
                404 -> NotFoundError()
                428 -> RouteAlreadyAssignedError()
                else -> WrappedIoError(e)
            }
            return ApiResponse(null, false, error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            networkMonitor.recordError()
            return ApiResponse(null, false, WrappedClientError(e))
        }
    }
    // Reached only after every attempt threw IOException; if times is zero or less, lastError is
    // null and !! throws.
    return ApiResponse(null, false, lastError!!)
}

/**
 * Runs a network call with the same retry logic as [apiCall] and wraps the
 * outcome in an [ApiResult].
 */
suspend fun <T> performCall(
    times: Int = 3,
    initialDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): ApiResult<T> {
    var delay = initialDelay
    var lastError: ApiError? = null
    repeat(times) {
        try {
            val result = block()
            networkMonitor.clearExpiredErrors()
            // Unlike apiCall, a null result still counts as OkResult.
            return OkResult(result)
        } catch (e: IOException) {
            lastError = WrappedNetworkError(e)
            Timber.d("Retrying attempt due to IO error: ${e.message ?: ""}")
            networkMonitor.recordError()
            delay(delay)
            delay = (delay * factor).toLong()
        } catch (e: HttpException) {
            Timber.d("Failed url -> ${e.response()?.raw()?.request?.url}")
            networkMonitor.clearExpiredErrors()
            val error = when (e.code()) {
                400 -> BadRequestError()
                401 -> FailedAuthorizationError()
                403 -> ForbiddenRequestError()
                404 -> NotFoundError()
                428 -> RouteAlreadyAssignedError()
                else -> WrappedIoError(e)
            }
            return FailedResult(error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            networkMonitor.recordError()
            return FailedResult(WrappedClientError(e))
        }
    }
    // As in apiCall, a non-positive times leaves lastError null here.
    return FailedResult(lastError!!)
}
