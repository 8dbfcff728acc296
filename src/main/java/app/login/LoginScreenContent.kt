package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.screen.bindViewModel
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ViewModelScreen
import app.ui.compose2.handleActivityLaunch
import app.ui.compose2.isLandscape
import app.ui.compose2.isTablet
import managermap.DrawerOrWarningAction
import managermap.LoginOrListAction
import timecard.NavigateActionLambda

internal class LoginScreenContent(
    private val viewModel: LoginViewModel,
    private val navigator: NavigateActionLambda,
    private val state: State<LoginViewModel.UiState>
) {
    @Composable
    operator fun invoke() {
        // Tablets and landscape screens use a top padding factor of 0.6 instead of 1.0.
        val topPadding = if (isTablet() ||
            isLandscape())
            0.6f
        else 1.0f

        // The content lambda reads state.value on each pass, so every UiState change recomposes
        // the form. That recomposition refreshes version, the login and settings flags and
        // progress. handleActivityLaunch and bindViewModel run on each composition after the form.
        ViewModelScreen(
            viewModel = viewModel,
            screenSettings = ScreenSettings(
                contentTopPadding = topPadding
            ),
            content =
                {
                    LoginForm(
                        paddingValues = it,
                        name = viewModel.username,
                        password = viewModel.password,
                        version = state.value.version,
                        loginEnabled = state.value.loginEnabled,
                        isLoggingIn = state.value.progress,
                        loginError = viewModel.versionMessage.value,
                        clearLoginError = viewModel::textChanged,
                        loginAction = DrawerOrWarningAction(viewModel, 1),
                        settingsAction = LoginOrListAction(viewModel, 2),
                        settingsEnabled = state.value.settingsEnabled,
                        navigator = navigator
                    )

                    handleActivityLaunch(viewModel)

                    bindViewModel(
                        name = "Login"
                    )
                }
        )
    }
}
