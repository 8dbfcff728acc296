/*
 * Reports whether the current thread's name starts with the fixed background-thread prefix, so the
 * check depends only on thread naming.
 */
package threading

class BackgroundThreadNameCheck : () -> Boolean {
    override fun invoke(): Boolean =
        ThreadChecks.currentThreadName().startsWith("Firebase Background Thread #")
}
