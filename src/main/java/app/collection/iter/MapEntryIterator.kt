/*
 * Builds a MapEntry from the owning map, the key slot and the value slot after it.
 */
package app.collection.iter

class MapEntryIterator<K, V>(@JvmField val map: ArrayMap<K, V>) : BaseMapIterator<K, V, MapEntry<K, V>>() {

    override fun next(): MapEntry<K, V> {
        val i = index
        index = i + 2
        val f = array
        return MapEntry(map, f[i] as K, f[i + 1] as V)
    }
}
