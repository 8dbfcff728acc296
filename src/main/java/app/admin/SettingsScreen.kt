package app.admin

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import Ab.ViewModelCallback
import Mb.RecomposeAction
import app.ui.compose2.CommonComponents
import app.ui.compose2.Theme

fun SettingsScreen(click: SettingsClickAction, composer: K0.k_2, changed: Int) {
    val composer0 = composer.q(824706734)
    // Uses 4 when click changed and 2 when it did not, OR-ed into the caller's flags.
    val changed1 = (if (composer0.l(click)) 4 else 2) or changed
    // 11 is 0xb, the same mask the content lambdas use.
    val skip = changed1 and 11 == 2 && composer0.t()
    if (skip) {
        composer0.z()
    } else {
        composer0.e(-1614864554)
        // Fails with IllegalStateException when no ViewModelStoreOwner is provided, before any
        // content is emitted.
        val currentOwner = c3.b_2.a(composer0)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelStore = currentOwner.viewModelStore
        val ownerAware = gf.a_2.a(currentOwner, composer0)
        val koinScope = kf.a_2.a(composer0)
        val viewModel = hf.a_2.a(
            ManagerSettingsViewModel::class,
            viewModelStore,
            ownerAware,
            koinScope,
            null
        )
        val vmTyped = viewModel as ManagerSettingsViewModel
        composer0.W(false)
        val androidContext = composer0.m(AndroidCompositionLocals_androidKt.b_4) as Context
        val uiStateFlow = vmTyped.uiState
        val uiState = C0.g_2.i(uiStateFlow, composer0, 8)
        val mapLauncher = N6.h_2.o(f.d_2(), ViewModelCallback(vmTyped, 2), composer0)
        // Nothing is drawn while uiState holds null, but the event launchers below are still set
        // up.
        val settingsState = uiState.value as ManagerSettingsState?
        composer0.N(-1380598692)
        if (settingsState != null) {
            Theme.AppTheme(
                false,
                S0.c_2.c(1007414730, SettingsScaffoldContent(vmTyped, click, settingsState), composer0),
                composer0,
                48
            )
        }
        composer0.W(false)
        val uiEvents = vmTyped.events
        // Two launchers collect the same events flow. This handler gets mapLauncher, and the one
        // below gets only the context.
        val activityHandler = ActivityEventHandler(androidContext, mapLauncher, null)
        composer0.N(461486903)
        K0.S_2.e(ActivityStateFlowLauncher(
            composer0.m(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()),
            uiEvents,
            activityHandler,
            null
        ), composer0, Unit)
        composer0.W(false)
        CommonComponents.ViewModelEventHandler(vmTyped, composer0, 8)
        P4.K_2.e("ManagerSettings", null, null, composer0, 6, 14)
        val contextHandler = ContextEventHandler(androidContext, null)
        composer0.N(461486903)
        K0.S_2.e(ViewModelStateFlowLauncher(
            composer0.m(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()),
            uiEvents,
            contextHandler,
            null
        ), composer0, Unit)
        composer0.W(false)
    }
    val endState = composer0.Y()
    if (endState != null) {
        // Captures the original changed, not changed1.
        endState.d = RecomposeAction(click, changed, 1)
    }
}

fun SettingsScaffold(
    settingsState: ManagerSettingsState,
    scaffoldState: p0.f0_2,
    stateHolder: K0.C0_2,
    onSave: (String, Any) -> Unit,
    callbacks: () -> Unit,
    onSaveAction: () -> Unit,
    onChange: () -> Unit,
    onDone: () -> Unit,
    onFeedback: (String, String) -> Unit,
    composer: K0.k_2,
    changed: Int
) {
    val composer0 = composer.q(-1751959507)
    // Collect which inputs changed since the last composition
    var updated = changed
    // Each argument has a 3-bit slot that is checked only when the caller left it 0. For example,
    // stateHolder uses 0x380 and sets 128 when unchanged or 256 when changed.
    if (changed and 0xE == 0) updated = (if (composer0.M(settingsState)) 4 else 2) or changed
    if (changed and 0x70 == 0) updated = updated or if (composer0.M(scaffoldState)) 32 else 16
    if (changed and 0x380 == 0) updated = updated or if (composer0.M(stateHolder)) 256 else 128
    val saveChanged = changed and 0x1C00 == 0
    if (saveChanged) {
        updated = updated or if (composer0.l(onSave)) 2048 else 1024
    }
    if (changed and 0xE000 == 0) updated = updated or if (composer0.l(callbacks)) 16384 else 8192
    if (changed and 0x70000 == 0) updated = updated or if (composer0.l(onSaveAction)) 131072 else 65536
    if (changed and 0x380000 == 0) updated = updated or if (composer0.l(onChange)) 1048576 else 524288
    if (changed and 0x1C00000 == 0) updated = updated or if (composer0.l(onDone)) 8388608 else 4194304
    if (changed and 0xE000000 == 0) updated = updated or if (composer0.l(onFeedback)) 67108864 else 33554432
    // 38347922 is 0x2492492: every slot holds its unchanged value (2+16+...+33554432) and bit 0 is
    // clear. 0xB6DB6DB masks exactly those bits.
    if (updated and 0xB6DB6DB == 38347922 && composer0.t()) {
        composer0.z()
    } else {
        composer0.v0()
        if (changed and 1 != 0 && !composer0.d0()) {
            composer0.z()
        }
        composer0.X()
        Theme.AppTheme(
            false,
            S0.c_2.c(
                -540184169,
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
                ),
                composer0
            ),
            composer0,
            48
        )
    }
    val endState = composer0.Y()
    if (endState != null) {
        // Stores the caller's original changed, not updated.
        endState.d = SettingsScaffoldUpdate(
            settingsState,
            scaffoldState,
            stateHolder,
            onSave,
            callbacks,
            onSaveAction,
            onChange,
            onDone,
            onFeedback,
            changed
        )
    }
}
