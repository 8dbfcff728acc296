package app.util

/**
 * Whether locally loaded data counts as cached: present, and not an empty collection or an empty
 * paged response.
 */
fun wrapResult(value: Any?): Boolean = when (value) {
    null -> false
    is Collection<*> -> value.isNotEmpty()
    is com.talsatro.base.api.models.PaginatedResponse<*> -> value.results.isNotEmpty()
    else -> true
}
