/*
 * Descriptor whose label, kind and value are always null; it carries a marker and returns its
 * stored items from getItems.
 */
package app.params

import Y1.k_2
import t1.T_2

class ListDescriptor(
    key: Any?,
    val marker: Any?,
    source: k_2?,
    children: Collection<Descriptor>,
    private val items: List<T_2>,
    extras: Collection<Descriptor>
) : Descriptor(key, null, null, null, source, children, extras) {

    override fun getItems(): List<T_2> {
        return items
    }
}
