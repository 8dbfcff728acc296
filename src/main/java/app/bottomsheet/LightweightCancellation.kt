/*
 * Defines a cancellation exception that never records a stack trace, which keeps it cheap to
 * create and throw.
 */
package app.bottomsheet

import java.util.concurrent.CancellationException

class LightweightCancellation : CancellationException() {
    override fun fillInStackTrace(): Throwable {
        // Clearing the trace instead of calling the superclass skips the stack walk that usually
        // makes exception creation costly.
        stackTrace = emptyArray()
        return this
    }
}
