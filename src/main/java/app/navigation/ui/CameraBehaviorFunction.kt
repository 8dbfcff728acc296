/*
 * Applies a camera behavior chosen under a key. It updates the fragment's route info state at
 * once, then saves the change in an IO coroutine given the key and behavior.
 */
package app.navigation.ui

import com.talsatro.base.api.models.preferences.NavCameraBehavior

class CameraBehaviorFunction(
    private val receiver: NavigationFragment,
) : Function2<String, NavCameraBehavior, Unit> {
    override fun invoke(
        p0: String,
        p1: NavCameraBehavior,
    ) {
        // With no current route info the call returns at once, so neither the state nor the
        // coroutine sees the change.
        val currentSettings =
            receiver.routeInfoState.value ?: return

        val newSettings =
            currentSettings.copy(
                behavior = p1,
            )
        receiver.routeInfoState.value = newSettings

        // The state is set before launching, so the UI shows the new behavior without waiting for
        // the coroutine.
        receiver.launchIo { CameraBehaviorChangedCoroutine(receiver, p0, p1).run() }
    }
}
