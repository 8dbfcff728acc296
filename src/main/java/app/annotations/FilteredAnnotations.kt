/*
 * Shows only those annotations of a delegate whose fully qualified name passes a predicate.
 * Iteration and isEmpty drop annotations that have no name, so the predicate never sees null from
 * them.
 */
package app.annotations

import app.name.FqName

class FilteredAnnotations(
        private val delegate: Annotations,
        private val predicate: (FqName?) -> Boolean
) : Annotations {
    // True when no annotation of the delegate passes the filter
    override fun isEmpty(): Boolean =
            !delegate.any {
                val fqName = it.fqName
                fqName != null && predicate(fqName)
            }

    /**
     * filter copies the passing annotations into a new list on every call, and the iterator walks
     * that list.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> =
            delegate
                    .filter {
                        val fqName = it.fqName
                        fqName != null && predicate(fqName)
                    }
                    .iterator()

    /**
     * The name is checked first and the delegate is asked only if it passes; if the predicate
     * rejects X, hasAnnotation(X) is false even when the delegate holds X.
     */
    override fun hasAnnotation(fqName: FqName): Boolean =
            if (predicate(fqName)) {
                delegate.hasAnnotation(fqName)
            } else {
                false
            }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            if (predicate(fqName)) {
                delegate.findAnnotation(fqName)
            } else {
                null
            }
}
