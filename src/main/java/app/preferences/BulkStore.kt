package app.preferences

/**
 * Both list and element types are nullable, so callers may pass nulls.
 */
interface BulkStore<T> {
    suspend fun insert(items: List<T?>?)
    suspend fun insert(vararg items: T?)
    suspend fun delete(items: List<T?>?)
}
