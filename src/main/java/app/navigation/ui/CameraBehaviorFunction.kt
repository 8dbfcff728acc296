package app.navigation.ui

import com.talsatro.base.api.models.preferences.NavCameraBehavior

class CameraBehaviorFunction(
    private val receiver: NavigationFragment,
) : Function2<String, NavCameraBehavior, Unit> {
    override fun invoke(
        p0: String,
        p1: NavCameraBehavior,
    ) {
        // Does nothing while no settings are loaded.
        val currentSettings =
            receiver.routeInfoState.d() ?: return

        val newSettings =
            currentSettings.copy(
                behavior = p1,
            )
        // The new behavior is stored before the coroutine launches with key and value.
        receiver.routeInfoState.j(newSettings)

        receiver.lazyScope(CameraBehaviorChangedCoroutine(receiver, p0, p1, null))
    }
}
