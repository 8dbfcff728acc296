/*
 * Abstract base that keeps a descriptor's fields as read-only properties.
 */
package app.params

import Y1.k_2
import t1.T_2

abstract class Descriptor(
    val key: Any?, val label: String?, val kind: DescriptorKind?, val value: Any?,
    val source: k_2?, children: Collection<Descriptor>, extras: Collection<Descriptor>
) {
    val children = children
    val extras = extras

    /**
     * By default there are no items; ListDescriptor overrides this.
     */
    open fun getItems(): List<T_2> {
        return emptyList()
    }
}
