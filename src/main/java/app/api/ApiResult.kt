package app.api

/**
 * Outcome of an [app.api2.performCall]: either the value or the error that ended the call.
 */
sealed class ApiResult<out T>

class OkResult<out T>(val value: T) : ApiResult<T>()

class FailedResult(val error: ApiError) : ApiResult<Nothing>()
