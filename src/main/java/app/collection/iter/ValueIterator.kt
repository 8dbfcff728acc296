/*
 * Returns the slot after each key, advancing two slots per call.
 */
package app.collection.iter

class ValueIterator<K, V> : BaseMapIterator<K, V, V>() {

    override fun next(): V {
        val i = index
        index = i + 2
        return array[i + 1] as V
    }
}
