/*
 * Turns an annotation collection into a lazy sequence, as a function object that flatMap can
 * reuse.
 */
package app.annotations

object AsSequenceMapper : Function1<Annotations, Sequence<AnnotationDescriptor>> {
    override operator fun invoke(annotations: Annotations): Sequence<AnnotationDescriptor> {
        return annotations.asSequence()
    }
}
