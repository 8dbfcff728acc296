/*
 * Defines an iterable set of annotations with lookup by fully qualified name, and a shared empty
 * instance that needs no iteration.
 */
package app.annotations

import app.name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {
    companion object {
        /**
         * Every lookup on this instance returns null or false at once, and it iterates nothing.
         */
        @JvmField public val EMPTY: Annotations = object : Annotations {
            override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

            override fun isEmpty(): Boolean = true

            override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

            override fun toString(): String = "EMPTY"
        }
    }

    public fun isEmpty(): Boolean
    /**
     * The default lookups scan in iteration order and return the first match; a descriptor whose
     * fqName is null never matches.
     */
    public fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
    public fun findAnnotation(fqName: FqName): AnnotationDescriptor? = this.find { it.fqName == fqName }
}
