/*
 * Declares batch insert and delete, each as suspending and non-suspending calls taking a list or
 * varargs; @JvmSuppressWildcards keeps Java-facing lists as List<T>.
 */
package app.preferences

interface BulkStore<T> {
    suspend fun insert(items: List<@JvmSuppressWildcards T>)
    suspend fun insert(vararg items: T)
    suspend fun delete(items: List<@JvmSuppressWildcards T>)
    suspend fun delete(vararg items: T)
    fun syncInsert(vararg items: T)
    fun syncInsert(items: List<@JvmSuppressWildcards T>)
    fun syncDelete(vararg items: T)
    fun syncDelete(items: List<@JvmSuppressWildcards T>)
}
