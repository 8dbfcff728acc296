/*
 * Wraps an AnnotationMapListener as a StopRecord callback, passing every record straight to
 * onChange.
 */
package app.bottomsheet

import app.ui.compose2.StopRecord

    class ForwardingLambdaAlt(private val receiver: AnnotationMapListener) :
        Function1<StopRecord, Unit> {

        override fun invoke(p1: StopRecord) {
            receiver.onChange(p1)
        }
    }
