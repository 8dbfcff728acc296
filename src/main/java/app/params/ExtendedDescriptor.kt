/*
 * Descriptor that adds a tags list; its constructor takes source before kind, and the two are
 * reordered when passed to the base.
 */
package app.params

import Y1.k_2

class ExtendedDescriptor(
    key: Any?,
    label: String?,
    source: k_2?,
    kind: DescriptorKind?,
    value: Any?,
    tags: List<Any>,
    children: Collection<Descriptor>,
    extras: Collection<Descriptor>
) : Descriptor(key, label, kind, value, source, children, extras) {

    val tags = tags
}
