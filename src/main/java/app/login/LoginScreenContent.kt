package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.screen.bindViewModel
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.handleActivityLaunch
import app.ui.compose2.isLandscape
import app.ui.compose2.isTablet
import timecard.NavigateActionLambda

internal class LoginScreenContent(
    private val viewModel: LoginViewModel,
    private val navigator: NavigateActionLambda,
    private val state: State<LoginViewModel.State>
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
        // progress. The view model's launches and dialogs (version check, mode choice) and
        // bindViewModel run on each composition after the form.
        ViewModelScreen(
            viewModel = viewModel,
            settings = ScreenSettings(
                contentTopPadding = topPadding
            ),
            content =
                {
                    LoginForm(
                        contentPadding = it,
                        usernameState = viewModel.username,
                        passwordState = viewModel.password,
                        message = state.value.version,
                        enabled = state.value.loginEnabled,
                        loading = state.value.progress,
                        title = viewModel.versionMessage.value,
                        onTextChange = viewModel::textChanged,
                        onClick = viewModel::warningPressed,
                        onDone = viewModel::performLogin,
                        showBack = state.value.settingsEnabled,
                        onBack = navigator
                    )

                    HandleViewModelEffects(viewModel)

                    bindViewModel(
                        name = "Login"
                    )
                }
        )
    }
}
