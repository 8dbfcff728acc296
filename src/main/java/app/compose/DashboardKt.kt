package app.compose

import analytics.CompositeAnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import announcements.AnnouncementsViewModel
import app.mainviewmodel.MainViewModel
import app.analytics.TrackScreenView
import app.ui.compose2.ActionItem
import app.ui.compose2.ViewModelEventEffect as ObserveAsEvents
import app.compose.ScaffoldContent
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SectionedItems
import app.ui.compose2.ShowAsAction
import app.ui.map.MapActionLambda
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.search.UiActionLambda2

/**
 * Builds one section of up to three items per row. Only the announcements item receives enabled,
 * and each item shows its own badge count.
 */
@Composable
fun AnnouncementActions(
    enabled: Boolean,
    badgeCount: Int?,
    unreadCount: Int?,
    action: ActionLambda,
    announcements: AnnouncementsLambda,
) {
    val addStopItem =
        ActionItem(
            nameRes = R.string.addstop,
            icon = Icons.AutoMirrored.Filled.Message,
            showAsAction = ShowAsAction.IF_NECESSARY,
            badgeCount = badgeCount,
            doAction = action,
        )

    SectionedItems(
        items = listOf(
            addStopItem,
            ActionItem(
                nameRes = R.string.action_announcements,
                icon = Icons.Outlined.Campaign,
                showAsAction = ShowAsAction.IF_NECESSARY,
                enabled = enabled,
                badgeCount = unreadCount,
                doAction = announcements,
            ),
        ),
        perRow = 3,
    )
}



@Composable
fun DashboardScreen(
    viewModel: MainViewModel,
    uiAction: UiActionLambda2,
    mapAction: MapActionLambda,
    shiftAction: (Long) -> Unit,
) {
    val dv: DashboardViewModel = koinViewModel()
    val announcementViewModel: AnnouncementsViewModel = koinViewModel()
    val analytics: CompositeAnalyticsTracker = koinInject()
    // One scope drives the drawer's open and close. It is tied to this composition, so pending
    // launches are cancelled when the screen leaves.
    val composeScope = rememberCoroutineScope()
    // Lifecycle-aware collection stops while the screen is below STARTED.
    val state by dv.state.collectAsStateWithLifecycle()
    // May be null. It is treated as 0 below, so a null count never opens the drawer.
    val offset by dv.unreadAnnouncementCount.collectAsStateWithLifecycle()
    val banner by viewModel.bannerState.collectAsStateWithLifecycle()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Back closes the drawer while it is open
    BackHandler(enabled = drawerState.isOpen) {
        composeScope.launch { drawerState.close() }
    }

    ScaffoldContent(
        viewModel = dv,
        titleRes = R.string.main_screen_dashboard,
        uiAction = uiAction,
        settings = ScreenSettings(showNetwork = true, showToolbar = true),
        banner = banner,
        content = {
            DashboardContent(dv, state, offset, analytics, mapAction, drawerState, composeScope)
        },
        drawerContent = {
            DashboardDrawerContent(drawerState, dv, announcementViewModel, composeScope, analytics, viewModel)
        },
    )

    // Opens the announcements drawer once when there are unread announcements
    if ((offset ?: 0) > 0) {
        // rememberedFlag lives on MainViewModel rather than in composition. So the screen log and
        // the auto-open happen once per view model, across recompositions and returns to this
        // screen.
        if (!viewModel.rememberedFlag) {
            viewModel.rememberedFlag = true
            analytics.logScreen2("dashboard_announcements")
            composeScope.launch {
                drawerState.open()
            }
        }
    }
    // Events from the announcements view model are forwarded to shiftAction as Long values.
    ObserveAsEvents(announcementViewModel.events, action = shiftAction)
    TrackScreenView("Dashboard")
}
