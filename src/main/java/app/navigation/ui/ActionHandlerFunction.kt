/*
 * Adapts a (key, value) callback into the fragment's route settings handler.
 */
package app.navigation.ui

class ActionHandlerFunction(
    private val receiver: NavigationFragment,
) : Function2<String, Any, Unit> {
    override fun invoke(
        p0: String,
        p1: Any,
    ) {
        // The argument order is swapped here: the value goes first and the key second.
        receiver.onRouteSettingsChanged(p1, p0)
    }
}
