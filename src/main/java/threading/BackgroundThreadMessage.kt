/*
 * Builds the error message for a background-thread check, naming the thread that is current when
 * it is invoked.
 */
package threading

object BackgroundThreadMessage : () -> String {
    override fun invoke(): String =
        "Must be called on a background thread, was called on ${ThreadChecks.currentThreadName()}."
}
