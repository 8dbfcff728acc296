/*
 * Builds a ReadOnlyMapEntry from the key slot and the value slot after it.
 */
package app.collection.iter

class PairIterator<K, V> : BaseMapIterator<K, V, ReadOnlyMapEntry<K, V>>() {

    override fun next(): ReadOnlyMapEntry<K, V> {
        val i = index
        index = i + 2
        val f = array
        return ReadOnlyMapEntry(f[i] as K, f[i + 1] as V)
    }
}
