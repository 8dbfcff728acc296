/*
 * Failure case of PaginatedResult, carrying the ApiError.
 */
package app.announcements

import app.api.ApiError

data class FailRepoRes<T>(val error: ApiError) : PaginatedResult<T>()
