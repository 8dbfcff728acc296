/*
 * List manager with an id-keyed cache; safeFind waits for loading, stop empties the cache.
 */
package app.data

abstract class ListDataManager<T>() : DataManager<List<T>?>() {

    lateinit var cache: LinkedHashMap<Long?, T>
    suspend fun safeFind(id: Long): T? {
        awaitLoaded()
        return cache.get(id)
    }

    final override fun stop() {
        cache.clear()
        super.stop()
    }

}
