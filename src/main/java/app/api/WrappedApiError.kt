package app.api

/**
 * A failure from outside the backend (e.g. the map loader), carried as an ApiError.
 */
class WrappedApiError(exception: Throwable) : ApiError(exception)
