/*
 * Models an operation's outcome as success with data, error, or loading.
 */
package app.result

sealed class Result<out T> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
