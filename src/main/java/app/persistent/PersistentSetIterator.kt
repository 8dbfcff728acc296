/*
 * Walks the elements in insertion order by following each link's successor from the starting key,
 * and throws ConcurrentModificationException when a key is missing from the map.
 */
package app.persistent

import Q0.a_2
import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(
    private val map: Map<E, a_2>,
    private var nextKey: Any?,
) : Iterator<E> {

    private var visited = 0

    override fun hasNext(): Boolean {
        // The walk stops by counting visits against the map size rather than by reaching the end
        // marker, so the last element's successor is never looked up.
        return visited < map.size
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val key = nextKey
        visited++
        val value =
            map[key as E] ?: throw ConcurrentModificationException(
                buildString {
                    append("Hash code of an element (")
                    append(nextKey)
                    append(") has changed after it was added to the persistent set.")
                }
            )
        nextKey = value.b
        return key
    }
}
