package app.api

/**
 * Outcome of an [app.api2.apiCall]: the data, whether the call succeeded, and the error when it
 * did not. A response built with data only counts as successful when the data is there.
 */
data class ApiResponse<T>(
    val data: T? = null,
    val isSuccessful: Boolean = data != null,
    val error: ApiError? = null
) {
    /** The call did not succeed: what callers queue for a later retry. */
    val hasFailure: Boolean get() = !isSuccessful
}
