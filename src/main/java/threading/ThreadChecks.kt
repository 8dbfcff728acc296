package threading

/**
 * The name of the thread that runs the caller, which this package's thread checks compare with their
 * prefixes and put into their failure messages.
 */
object ThreadChecks {
    fun currentThreadName(): String = Thread.currentThread().name
}
