/*
 * Keeps an insertion-ordered set as a persistent map from each element to a link holding its
 * predecessor and successor, plus the first and last elements, with b_2.a standing for a missing
 * neighbour. add and k return new instances built from the maps that map.e returns, leaving this
 * instance as it was. Iteration follows successor links starting from first.
 */
package app.persistent

import N0.e_2
import P0.d_2
import Q0.a_2
import R0.b_2

class PersistentSet<E> private constructor (
    private val first: Any?,
    private val last: Any?,
    private val map: d_2<E, a_2>
) : AbstractSet<E>(), e_2<E> {

    override fun add(o: E):
            PersistentSet<E> {
        if (map.containsKey(o))
            return this
        // When the set is empty, the new element becomes both first and last.
        if (isEmpty()) {
            val mapWithLinks = map.e(o, a_2())
            return PersistentSet(
                first = o,
                last = o,
                map = mapWithLinks,
            )
        }
        val lastNode = last as E
        val lastNodeObj = map[lastNode]!!
        // the old last element now points to the new one, which ends the chain
        val mapWithLinks = map.e(lastNode, a_2(lastNodeObj.a, o)).e(o, a_2(lastNode, b_2.a))
        return PersistentSet(
            first = first,
            last = o,
            map = mapWithLinks,
        )
    }

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(map, first)
    }

    override fun k(c: E): PersistentSet<E> {
        // Removing an element that is not present returns this same instance.
        val item = map[c] ?: return this
        @Suppress("NAME_SHADOWING")
        var map = map
        // drop the element from the hash trie
        val hash = c?.hashCode() ?: 0
        val node = map.f
        val newNode = node.v(hash, c, 0)
        if (node !== newNode) {
            map = if (newNode == null) d_2.A as d_2<E, a_2> else d_2(newNode, map.size - 1)
        }
        val prev = item.a
        val next = item.b
        // For example, removing B from A,B,C points A's successor at C and C's predecessor at A,
        // and first stays A and last stays C; removing A instead makes B first, because A had no
        // predecessor.
        val first = if (prev !== b_2.a) this.first else next
        val last = if (next !== b_2.a) this.last else prev
        map = if (prev !== b_2.a) {
            val prevValue = map[prev as E]!!
            map.e(prev, a_2(prevValue.a, next))
        } else map
        map = if (next !== b_2.a) {
            val nextValue = map[next as E]!!
            map.e(next, a_2(prev, nextValue.b))
        } else map
        return PersistentSet(
            first = first,
            last = last,
            map = map
        )
    }

    internal companion object {
        val EMPTY: PersistentSet<Any?> = PersistentSet(
            first = b_2.a,
            last = b_2.a,
            map = d_2.A
        )
    }
}
