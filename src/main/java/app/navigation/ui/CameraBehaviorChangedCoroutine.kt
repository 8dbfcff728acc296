package app.navigation.ui

import com.talsatro.base.api.models.preferences.NavCameraBehavior

/** What a camera behavior change launches (`CameraBehaviorFunction`): the behavior's name is saved under the setting's key. */
internal class CameraBehaviorChangedCoroutine(
    val _viewModel: MyNavigatorViewModel,
    private val key: String,
    private val behavior: NavCameraBehavior
) {
    suspend fun run() {
        _viewModel.navigationDriver.savePreference(key, behavior.name)
    }
}
