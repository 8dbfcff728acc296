package app.logging

import timber.log.Timber

/**
 * The app's logging facade over Timber (the planted trees decide where lines go). Callers import it
 * under several names (Logger, AppLogger) and reach it through [tree], [logger], [log] and
 * [instance] as well.
 */
object Logger2 {

    val tree: Logger2 get() = this
    val logger: Logger2 get() = this
    val log: Logger2 get() = this

    @JvmStatic
    val instance: Logger2 get() = this

    fun v(message: String?) = Timber.v(message)
    fun d(message: String?) = Timber.d(message)
    fun i(message: String?) = Timber.i(message)
    fun w(message: String?) = Timber.w(message)
    fun e(message: String?) = Timber.e(message)
    fun e(t: Throwable?) = Timber.e(t)
    fun e(t: Throwable?, message: String?) = Timber.e(t, message)

    fun verbose(message: String?) = v(message)
    fun debug(message: String?) = d(message)
    fun info(message: String?) = i(message)
    fun warn(message: String?) = w(message)
    fun error(message: String?) = e(message)
    fun error(t: Throwable?) = e(t)
    fun error(t: Throwable?, message: String?) = e(t, message)

    fun log(message: String?) = d(message)
    fun log(t: Throwable?) = e(t)
    fun note(message: String?) = i(message)
    fun report(message: String?) = i(message)
    fun logEvent(message: String?) = i(message)
    fun infoFormatted(message: String?) = i(message)

    fun t(t: Throwable?) = e(t)
    fun logError(t: Throwable?) = e(t)
    fun logException(t: Throwable?) = e(t)
    fun reportError(message: String?) = e(message)

    /** Logs [message] as an error and throws it as an IllegalStateException. */
    fun fail(message: String): Nothing {
        e(message)
        throw IllegalStateException(message)
    }
}
