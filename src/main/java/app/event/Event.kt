package app.event

/**
 * A value sent to the screen once, such as a screen to open. The first reader takes it; later
 * readers (a collector after a configuration change) get null.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
