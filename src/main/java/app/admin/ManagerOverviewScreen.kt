/*
 * Shows the manager's overview screen and the cards it is built from. ManagerOverviewScreen waits
 * for viewModel.showSetup. When it is true, the screen shows the full-screen setup content. When
 * it is false, it shows the overview body, sends each view-model event to the detail navigator,
 * calls onShown and logs a screen view. StatsCard and DriverSummaryCard show a shimmer placeholder
 * while their data is null, and otherwise show the content inside a Surface. StatsRow places two
 * StatsCards side by side.
 */
package app.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.TrackScreenView
import app.detail.DetailNavigator
import app.icons.R as IconsR
import app.nav.AppNavigator
import app.res.R
import app.ui.color.containerColorOf
import app.ui.compose2.AppTheme
import app.ui.compose2.FullScreenContainer
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.ViewModelEventEffect as ObserveEvents
import app.ui.compose2.RouteProgressBar
import app.ui.compose2.RouteProgressBarState
import app.ui.compose2.ShimmerPlaceholder
import app.ui.compose2.MediumSpacer as SpacerMedium
import app.ui.compose2.SmallSpacer as SpacerSmall
import app.ui.compose2.SpacerTiny
import app.ui.compose2.StatusChip
import app.ui.compose2.spacerWeight as WeightSpacer
import app.ui.compose2.contentPadding
import app.ui.compose2.exceptionsIcon
import app.ui.compose2.isLargeScreen
import app.ui.compose2.rememberShimmerState
import app.ui.compose2.stopsIcon
import app.ui.shimmer.ShimmerState
import java.util.Locale

// Moved out of OverviewComposablesKt.kt so that file builds: the overview screen on
// ManagerOverviewViewModel and the stats/driver cards wait on classes no file has
// (ManagerOverviewViewModel, DetailNavigator, ManagerSetupContent, ManagerOverviewBody,
// OverviewLayout, StatsSummary, DriverSummary...).

@Composable
fun ManagerOverviewScreen(
    viewModel: ManagerOverviewViewModel,
    navigator: AppNavigator,
    callbacks: AdminScreenCallbacks,
    detailNavigator: DetailNavigator
)
{
    val routesHolder = viewModel.routesHolder
    // This is collected before the showSetup check below, so the overview state is observed even
    // while the setup content is on screen.
    val overviewState = routesHolder.uiState.collectAsState().value

    // Nothing is shown until the screen mode is known
    val showSetup = viewModel.showSetup.value ?: return

    if (showSetup) {
        FullScreenContainer {
            ManagerSetupContent(viewModel, navigator, callbacks)
        }
    } else {
        AppTheme(false) {
            ManagerOverviewBody(viewModel, callbacks, overviewState, routesHolder)
        }

        // This is read again on each composition, so the event lambda below always sees the
        // current layout size.
        val largeScreen = isLargeScreen()
        // The lambda is remembered and keyed on largeScreen and detailNavigator. It is rebuilt
        // only when the screen size class or the navigator changes, so events are routed with the
        // current layout and otherwise the same lambda is reused.
        val onEvent: suspend (ManagerOverviewEvent) -> Unit = remember(largeScreen, detailNavigator) {
            { event -> detailNavigator.onOverviewEvent(event, largeScreen) }
        }
        ObserveEvents(viewModel.events, action = onEvent)

        // This is keyed on viewModel, so onShown runs once per view model. A later change in
        // largeScreen does not run it again, so it only receives the value from its first run.
        LaunchedEffect(viewModel) {
            viewModel.onShown(largeScreen, detailNavigator)
        }

        // This is only reached in the overview branch, so showing the setup content logs no screen
        // view.
        TrackScreenView("ManagerOverview")
    }
}

@Composable
fun ManagerOverviewContent(
    routes: List<ActiveRouteState>,
    routeStats: StatsSummary?,
    exceptionStats: StatsSummary?,
    driverSummary: DriverSummary?,
    packageStats: PackageStats?,
    isRefreshing: Boolean,
    isWideLayout: Boolean,
    selectedRoute: ActiveRouteState?,
    listener: ActiveRoutesListener,
    menuListener: RouteMenuListener?
)
{
    // The shimmer state is remembered here and passed down to OverviewLayout, so it survives
    // recomposition of the content.
    val shimmer = rememberShimmerState()
    AppTheme(false) {
        OverviewLayout(
            isWideLayout,
            listener,
            isRefreshing,
            routes,
            shimmer,
            routeStats,
            exceptionStats,
            driverSummary,
            packageStats,
            selectedRoute,
            menuListener
        )
    }
}

@Composable
fun StatsCard(
    modifier: Modifier,
    stats: StatsSummary?,
    shimmer: ShimmerState,
    icon: ImageVector,
    contentColor: Color = LocalAppColors.current.icon
)
{
    // A null summary means the data is still loading. The placeholder takes the caller's modifier,
    // so it fills the same slot the card would, such as the weight(1f) half that StatsRow gives
    // it.
    if (stats == null) {
        ShimmerPlaceholder(shimmer, modifier)
        return
    }

    Surface(modifier = modifier)
    {
        StatsSummaryContent(stats, icon, contentColor)
    }
}

/**
 * Both summaries default to StatsSummary(), so a call with no arguments shows content rather than
 * shimmer. Pass null explicitly to get the loading placeholder.
 */
@Composable
fun StatsRow(
    shimmer: ShimmerState = rememberShimmerState(),
    routeStats: StatsSummary? = StatsSummary(),
    exceptionStats: StatsSummary? = StatsSummary()
)
{
    Row(modifier = Modifier.fillMaxWidth())
    {
        // Both cards have weight 1f, so the width left after the SpacerSmall is split evenly
        // between them.
        StatsCard(
            modifier = Modifier.weight(1f),
            stats = routeStats,
            shimmer = shimmer,
            icon = Icons.Filled.Route
        )
        SpacerSmall()
        StatsCard(
            modifier = Modifier.weight(1f),
            stats = exceptionStats,
            shimmer = shimmer,
            icon = exceptionsIcon()
        )
    }
}

@Composable
fun DriverSummaryCard(
    modifier: Modifier = Modifier,
    summary: DriverSummary?,
    shimmer: ShimmerState = rememberShimmerState()
)
{
    // Unlike StatsCard, this placeholder ignores the modifier and always fills the full width.
    // Only the loaded card uses the caller's modifier.
    if (summary == null) {
        ShimmerPlaceholder(shimmer, Modifier.fillMaxWidth())
        return
    }

    Surface(modifier = modifier)
    {
        DriverSummaryContent(summary)
    }
}
