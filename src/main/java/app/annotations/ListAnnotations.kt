/*
 * Wraps a fixed list of descriptors, and lookups fall back to the interface's linear scan.
 */
package app.annotations

class ListAnnotations(val annotations: List<AnnotationDescriptor>) : Annotations {
    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
