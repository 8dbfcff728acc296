package app.announcements

/**
 * What a [CachedRepository] hands its callers: the data ([OkRepoRes]) or the error that ended the
 * fetch ([FailRepoRes]).
 */
sealed class PaginatedResult<T>

data class OkRepoRes<T>(val value: T) : PaginatedResult<T>() {
    val data: T get() = value
}

typealias PaginatedSuccess<T> = OkRepoRes<T>

typealias CachedResult<T> = OkRepoRes<T>

typealias CacheResult<T> = PaginatedResult<T>

typealias CacheSuccess<T> = OkRepoRes<T>

typealias CacheFailure<T> = FailRepoRes<T>

/** Passes on only the successes of a stored-data flow. */
fun <T : Any> kotlinx.coroutines.flow.Flow<PaginatedResult<T>>.wrapToOk(): kotlinx.coroutines.flow.Flow<PaginatedResult<T>> =
    SuccessFilterFlow(this)
