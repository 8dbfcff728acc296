/*
 * Maps an index to a key by handing the index and its list item to the key factory.
 */
package unnamed

import keys.IndexedKeyFactory

class IndexedItemKeyLambda(val keyFactory: IndexedKeyFactory, val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keyFactory.invoke(index, items[index])
    }
}
