package app.util

/**
 * Whether a value read from a local cache holds anything: not null, and for a collection or a
 * paged response, not empty.
 */
fun wrapResult(value: Any?): Boolean = when (value) {
    null -> false
    is Collection<*> -> value.isNotEmpty()
    is com.talsatro.base.api.models.PaginatedResponse<*> -> value.results.isNotEmpty()
    else -> true
}
