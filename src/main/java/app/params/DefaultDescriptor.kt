/*
 * Concrete Descriptor that passes all its arguments unchanged to the base class and offers a
 * shared EMPTY instance.
 */
package app.params

import Y1.k_2

class DefaultDescriptor(
    key: Any?,
    label: String?,
    kind: DescriptorKind?,
    value: Any?,
    source: k_2?,
    children: Collection<Descriptor>,
    extras: Collection<Descriptor>
) : Descriptor(key, label, kind, value, source, children, extras) {

    companion object {
        /**
         * Has a null key, label, kind and value, no children or extras, and
         * DescriptorDefaults.emptySource as its source.
         */
        val EMPTY = DefaultDescriptor(
            key = null,
            label = null,
            kind = null,
            value = null,
            source = DescriptorDefaults.emptySource,
            children = emptyList(),
            extras = emptyList()
        )
    }
}
