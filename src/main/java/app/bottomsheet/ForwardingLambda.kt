/*
 * Adapts an AnnotationMapListener into a StopRecord callback that forwards each record to
 * onChange.
 */
package app.bottomsheet

import app.ui.compose2.StopRecord

    class ForwardingLambda(private val receiver: AnnotationMapListener) :
        Function1<StopRecord, Unit> {

        override fun invoke(p1: StopRecord) {
            receiver.onChange(p1)
        }
    }
