/*
 * Returns the key slot at index, then advances two slots.
 */
package app.collection.iter

class KeyIterator<K, V> : BaseMapIterator<K, V, K>() {

    override fun next(): K {
        val i = index
        index = i + 2
        return array[i] as K
    }
}
