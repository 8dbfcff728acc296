/*
 * Shared cursor over a flat array that holds keys at even slots with each value after its key;
 * reset sets array, exclusive limit and start index.
 */
package app.collection.iter

abstract class BaseMapIterator<K, V, T> : Iterator<T> {
    @JvmField
    var index: Int = 0

    @JvmField
    var limit: Int = 0

    @JvmField
    var array: Array<Any?> = DatabaseAdapter.EMPTY.buffer

    fun reset(limit: Int, array: Array<Any?>, index: Int) {
        this.array = array
        this.limit = limit
        this.index = index
    }

    final override fun hasNext(): Boolean = index < limit
}
