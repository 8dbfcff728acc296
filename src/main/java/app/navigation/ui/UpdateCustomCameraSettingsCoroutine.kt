/*
 * Saves two camera zoom values as preferences through the view model's navigation driver, primary
 * first and then secondary, each under a key read from string resources.
 */
package app.navigation.ui

internal class UpdateCustomCameraSettingsCoroutine(
    val _viewModel: MyNavigatorViewModel,
    private val primarySetting: Float,
    private val secondarySetting: Float
) {

    suspend fun run() {
        _viewModel.navigationDriver.savePreference(_viewModel.getStringRes(R.string.NavigatorController_PrimaryCameraZoom), primarySetting)
        _viewModel.navigationDriver.savePreference(_viewModel.getStringRes(R.string.NavigatorController_SecondaryCameraZoom), secondarySetting)
    }
}
