package app.preferences

interface BulkStore<T> {
    suspend fun insert(items: List<T>)
    suspend fun insert(vararg items: T)
    suspend fun delete(items: List<T>)
}
