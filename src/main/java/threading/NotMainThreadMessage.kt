/*
 * Builds the error message for the not-main-thread check, naming the thread that is current when
 * it is invoked.
 */
package threading

object NotMainThreadMessage : () -> String {
    override fun invoke(): String {
        return "Must not be called on a main thread, was called on ${ThreadChecks.currentThreadName()}."
    }
}
