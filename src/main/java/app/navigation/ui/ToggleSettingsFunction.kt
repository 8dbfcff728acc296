/*
 * Applies a boolean map display setting named by a string resource key. It copies the fragment's
 * map state with the matching flag, stores the copy, then launches a coroutine with the key and
 * value.
 */
package app.navigation.ui

class ToggleSettingsFunction(
    private val receiver: NavigationFragment,
) : Function2<String, Any, Unit> {
    override fun invoke(
        key: String,
        p1: Any,
    ) {
        // With no current map state the call returns before anything is stored or launched.
        val currentSettings =
            receiver.mapState.d() ?: return

        val newSettings =
            when {
                // For a matching key, p1 must be a Boolean or the cast throws ClassCastException.
                key == receiver.getString(2131886934) -> {
                    currentSettings.copy(
                        showTraffic = p1 as Boolean,
                    )
                }

                key == receiver.getString(2131886940) -> {
                    currentSettings.copy(
                        showLanes = p1 as Boolean,
                    )
                }

                else -> {
                    // An unknown key stores the settings unchanged but still launches the
                    // coroutine with that key.
                    currentSettings
                }
            }

        receiver.mapState.j(newSettings)

        // The state is stored before the coroutine starts, so the UI reflects the change first.
        receiver.lazyScope(MapDisplaySettingsCoroutine(receiver, key, p1, null))
    }
}
