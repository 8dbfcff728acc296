package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.settings.OptionsDialog
import app.ui.compose2.AppTheme
import app.ui.compose2.OptionsDialogState
import org.koin.androidx.compose.koinViewModel

/**
 * The manager's settings screen; [click] opens the drawer.
 */
@Composable
fun SettingsScreen(click: () -> Unit) {
    val vmTyped: ManagerSettingsViewModel = koinViewModel()
    val androidContext = LocalContext.current
    val uiState = vmTyped.uiState.collectAsState()
    // Nothing is drawn while uiState holds null, but the event handler below is still set up.
    val settingsState = uiState.value
    if (settingsState != null) {
        AppTheme(false) {
            SettingsScaffoldContent(vmTyped, click, settingsState)()
        }
    }
    OptionsDialog(vmTyped.screenState)
    // Links and the feedback mail are opened for the view model's events.
    val contextHandler = remember(androidContext) { TosPrivacyLinkHandler(androidContext) }
    LaunchedEffect(vmTyped) {
        vmTyped.events.collect { contextHandler.invoke(it) }
    }
}

@Composable
fun SettingsScaffold(
    settingsState: ManagerSettingsState,
    scaffoldState: PaddingValues,
    stateHolder: MutableState<OptionsDialogState?>,
    onSave: (String, Any) -> Unit,
    callbacks: () -> Unit,
    onSaveAction: () -> Unit,
    onChange: () -> Unit,
    onDone: () -> Unit,
    onFeedback: (String, String) -> Unit,
) {
    AppTheme(false) {
        SettingsScreenContent(
            scaffoldState,
            settingsState,
            callbacks,
            onSaveAction,
            onChange,
            onDone,
            stateHolder,
            onFeedback,
            onSave
        )()
    }
}

/**
 * The settings body with its callbacks bound to the view model: terms of service, privacy policy,
 * support (the feedback mail) and logout, then the theme and the 24-hour switch. Terms of service,
 * support and the theme run the first commit's SettingsActionRef, SupportActionRef and
 * DateRangeOrDarkModeRef.
 */
@Composable
internal fun ManagerSettingsBody(
    state: ManagerSettingsState,
    paddingValues: PaddingValues,
    vm: ManagerSettingsViewModel,
) {
    SettingsScaffold(
        state,
        paddingValues,
        vm.screenState,
        { name, value -> vm.onValueChanged(value, name) },
        SettingsActionRef(vm, 0),
        vm::showPrivacyPolicy,
        SupportActionRef(vm, 0),
        vm::logOut,
        { key, value -> DateRangeOrDarkModeRef(vm, 0)(key, value) },
    )
}
