package app.ui.settings

/**
 * Forwards a chosen option to a (String, String) handler, turning the value into a string.
 */
class ThemeCallbackAdapter(private val target: (String, String) -> Unit) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        target.invoke(first as String, second.toString())
    }
}
