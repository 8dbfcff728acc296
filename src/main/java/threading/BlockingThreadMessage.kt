/*
 * Builds the error message for a blocking-thread check, naming the thread that is current when it
 * is invoked.
 */
package threading

object BlockingThreadMessage : () -> String {
    override fun invoke(): String =
        "Must be called on a blocking thread, was called on ${ThreadChecks.currentThreadName()}."
}
