/*
 * Builds the shared screen frame around a view model. ViewModelScreen collects the network status
 * and provides the ScreenSettings. ScreenContent lays out a Scaffold with an optional status
 * banner and the top bar, a snackbar host, and the content. NavigationButton picks the top bar's
 * icon from the settings. ScreenContent and NavigationButton read settings from
 * LocalScreenSettings, so they must run inside ProvideScreenSettings, as ViewModelScreen arranges.
 * Snackbar text passes through the view model's mutable state, which is reset to null once the
 * snackbar finishes.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.api2.findActivity
import app.compose.util2.showStatus
import app.network.ConnectionState as NetworkStatus
import com.talsatro.ui.BaseViewModel

object ToolbarComposables {


    /**
     * Renders only the banner for the given state, wrapped in the app theme.
     */
    @Composable
    fun ScaffoldContent(
        state: BannerState
    ) {
        AppTheme(false) {
            BannerContent(state)
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ScreenContent(
        titleRes: Int,
        onNavButtonPressed: () -> Unit,
        snackbarHostState: SnackbarHostState,
        snackbarMessage: MutableState<String?>,
        banner: BannerState?,
        networkStatus: NetworkStatus,
        showBack: Boolean,
        actions: @Composable RowScope.() -> Unit,
        content: @Composable (PaddingValues) -> Unit
    ) {
        val settings = LocalScreenSettings.current
        val message = snackbarMessage.value
        // The effect is keyed on the message, so each new non-null text starts a snackbar.
        // showSnackbar suspends until the snackbar is dismissed or times out, and resetting the
        // state to null then lets the same text show again later. A new message arriving during a
        // snackbar restarts the effect and cancels the pending one.
        LaunchedEffect(message) {
            if (message != null) {
                snackbarHostState.showSnackbar(message)
                snackbarMessage.value = null
            }
        }
        var modifier: Modifier = Modifier
        // With a back button, the content column marks ScaffoldDefaults.contentWindowInsets as
        // consumed, so inset-aware children inside it do not pad for those insets again.
        if (showBack) {
            modifier = modifier.consumeWindowInsets(ScaffoldDefaults.contentWindowInsets)
        }
        // Content insets join the system bars and the display cutout, so the padding passed to
        // content also clears a cutout.
        Scaffold(
            contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout),
            topBar = {
                Column {
                    // Screens that show the network status have the connection banner over the top bar.
                    if (settings.includeNetworkStatus) showStatus(networkStatus)
                    NavigationButton(
                        titleRes = titleRes,
                        onNavButtonPressed = onNavButtonPressed,
                        actions = actions,
                        showBack = showBack
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
            backgroundColor = LocalAppTheme.current.value.background,
            content = { padding ->
                Column(modifier = modifier) {
                    // The banner, when given, sits above the screen content in the same column.
                    banner?.let { BannerContent(it) }
                    // The content pads itself with the scaffold's padding, the top scaled by the
                    // screen's contentTopPadding.
                    val direction = LocalLayoutDirection.current
                    // The top padding is multiplied by contentTopPadding: 0 lets content start
                    // under the top bar, and 0.5 turns a 64dp top padding into 32dp.
                    content(
                        PaddingValues(
                            start = padding.calculateStartPadding(direction),
                            top = padding.calculateTopPadding() * settings.contentTopPadding,
                            end = padding.calculateEndPadding(direction),
                            bottom = padding.calculateBottomPadding()
                        )
                    )
                }
            }
        )
    }

    /**
     * NavigationButton must run within ProvideScreenSettings, since its icon and override text
     * come from LocalScreenSettings rather than from its parameters.
     */
    @Composable
    fun NavigationButton(
        titleRes: Int,
        onNavButtonPressed: () -> Unit,
        actions: @Composable RowScope.() -> Unit,
        showBack: Boolean
    ) {
        val settings = LocalScreenSettings.current
        // With the drawer button disabled the top bar still draws (title, actions), its icon a
        // back arrow: callers pair includeDrawerMenuButton = false with includeAppbar = true, a
        // title override and a back callback.
        // The icon follows the status-bar setting, not showBack; showBack is passed on separately.
        val icon = if (settings.useUiModeStatusBarColor || !settings.includeDrawerMenuButton) {
            Icons.AutoMirrored.Filled.ArrowBack
        } else {
            Icons.Filled.Menu
        }
        val overrideText = settings.overrideText
        ScreenTopBar(
            titleRes,
            actions,
            icon,
            onNavButtonPressed,
            showBack,
            overrideText
        )
    }

    /**
     * The default SnackbarHostState is remembered, so it survives recomposition; a caller can
     * instead pass its own state to show snackbars from elsewhere.
     */
    @Composable
    fun ViewModelScreen(
        viewModel: BaseViewModel,
        titleRes: Int = 0,
        onNavButtonPressed: () -> Unit = {},
        settings: ScreenSettings,
        showBack: Boolean = true,
        banner: BannerState? = null,
        snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
        actions: @Composable RowScope.() -> Unit = {},
        content: @Composable (PaddingValues) -> Unit
    ) {
        // status reads as CONNECTED until the flow emits its first value.
        val status = viewModel.networkStatus.collectAsState(NetworkStatus.CONNECTED).value
        // networkConnected is true only when the screen includes network status and the connection
        // is up; with includeNetworkStatus off it stays false even while connected.
        val networkConnected = remember(settings, status) {
            settings.includeNetworkStatus && status.connected
        }

        // ProvideScreenSettings makes the settings reachable to ScreenContent and
        // NavigationButton; the inset effect below takes the settings parameter directly instead.
        ProvideScreenSettings(settings) {
            ScreenContent(
                titleRes = titleRes,
                onNavButtonPressed = onNavButtonPressed,
                snackbarHostState = snackbarHostState,
                snackbarMessage = viewModel.snackbarMessage,
                banner = banner,
                networkStatus = status,
                showBack = showBack,
                actions = actions,
                content = content
            )
        }

        // The view model's error feedback (a failed login, ...) shows over the screen.
        viewModel.HandleDialogState()

        val activity = LocalContext.current.findActivity()
        // The inset colors are reapplied when the settings change or networkConnected flips. Going
        // offline on a screen with network status turns networkConnected false and reruns this
        // effect; status changes that leave networkConnected as it was do not rerun it.
        LaunchedEffect(settings, networkConnected) {
            ScaffoldCoroutine.applyInsetColors(activity, settings, networkConnected)
        }
    }

}
