/*
 * Reports whether the current thread's name starts with the fixed blocking-thread prefix, so the
 * check depends only on thread naming.
 */
package threading

class BlockingThreadNameCheck : () -> Boolean {
    override fun invoke(): Boolean =
        ThreadChecks.currentThreadName().startsWith("Firebase Blocking Thread #")
}
