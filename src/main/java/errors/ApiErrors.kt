package errors

import app.api.ApiError
import app.api.BadRequestError
import app.api.NotFoundError

/** The server rejected the request as malformed; sending it again gives the same answer. */
fun ApiError?.isBadRequest(): Boolean = this is BadRequestError

/**
 * Whether the offline queue goes on past this failed send (SyncStopsWorker drops the action and sends the next):
 * only for what resending can't fix, a malformed request or a target that is gone. Anything else (no network, a
 * server error) may pass later: the run ends and the action stays queued.
 */
fun ApiError?.shouldRetry(): Boolean = this is BadRequestError || this is NotFoundError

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
