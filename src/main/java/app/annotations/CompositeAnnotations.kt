/*
 * Presents several annotation collections as one, keeping the delegates' order for both iteration
 * and lookup.
 */
package app.annotations

import app.name.FqName

class CompositeAnnotations(private val delegates: List<Annotations>) : Annotations {
    public constructor(vararg annotations: Annotations) : this(annotations.toList())

    /**
     * With no delegates, all() returns true, so the composite counts as empty.
     */
    override fun isEmpty(): Boolean = delegates.all { it.isEmpty() }

    /**
     * Concatenates the delegates lazily; an annotation present in two delegates appears twice.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> = delegates.asSequence().flatMap(AsSequenceMapper).iterator()

    override fun hasAnnotation(fqName: FqName): Boolean = delegates.asSequence().any { it.hasAnnotation(fqName) }

    /**
     * Returns the match from the earliest delegate that has one, so earlier delegates win when
     * names repeat.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            delegates
                    .asSequence()
                    .mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
}
