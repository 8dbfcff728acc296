package errors

import app.api.ApiError
import app.api.BadRequestError
import app.api.NotFoundError
import app.api.WrappedIoError
import app.api.WrappedNetworkError
import app.api.WrappedServerError

/** The server rejected the request as malformed; sending it again gives the same answer. */
fun ApiError?.isBadRequest(): Boolean = this is BadRequestError

/** Network, I/O and server failures may pass on a later run; other errors will not. */
fun ApiError?.shouldRetry(): Boolean =
    this is WrappedNetworkError || this is WrappedIoError || this is WrappedServerError

/**
 * How the offline queues treat a failed send.
 */
object TransferErrors {
    /** The target no longer exists on the server. */
    fun isNotFound(error: ApiError?): Boolean = error is NotFoundError

    /** Errors that resending cannot fix, so the queued item is dropped as if it had been sent. */
    fun isIgnorable(error: ApiError?): Boolean = error is BadRequestError || error is NotFoundError

    /**
     * Called when a route refresh failed. The queues keep no errors between sends, so there is
     * nothing to clear; false leaves the refresh's notification unread, to be handled again.
     */
    fun clearErrors(): Boolean = false
}
