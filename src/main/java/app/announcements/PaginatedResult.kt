package app.announcements

/**
 * What a cached repository hands out: PaginatedSuccess with the data, or FailRepoRes with the
 * error. (Callers also name the success OkRepoRes or CacheSuccess, the failure CacheFailure and the
 * type CacheResult.)
 */
sealed class PaginatedResult<T>

data class PaginatedSuccess<T>(val data: T) : PaginatedResult<T>()
