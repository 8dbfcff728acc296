/*
 * Lays out the dashboard: AnnouncementActions builds the add-stop and announcements toolbar items,
 * and DashboardScreen pulls its view models and analytics from Koin and hosts them in a
 * ViewModelScreen with a drawer. Collected flows feed the toolbar and scaffold content. An unread
 * count above zero opens the drawer while MainViewModel's flag is clear, and open-announcement
 * events go to shiftAction.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import announcements.AnnouncementsViewModel
import app.R
import app.mainviewmodel.MainViewModel
import app.analytics.TrackScreenView
import app.ui.compose2.ActionItem
import app.ui.compose2.ViewModelEventEffect as ObserveAsEvents
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.ScreenSettings
import app.ui.compose2.SectionedItems
import app.ui.compose2.OverflowMode
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Only the announcements item receives enabled; the add-stop item sets no enabled value, and each
 * item carries its own badge count as given, null included.
 */
@Composable
fun AnnouncementActions(
    enabled: Boolean,
    badgeCount: Int?,
    unreadCount: Int?,
    action: () -> Unit,
    announcements: () -> Unit,
) {
    val addStopItem =
        ActionItem(
            nameRes = R.string.addstop,
            icon = rememberVectorPainter(Icons.AutoMirrored.Filled.Message),
            overflowMode = OverflowMode.IF_ROOM,
            badgeCount = badgeCount,
            doAction = action,
        )

    SectionedItems(
        items = listOf(
            addStopItem,
            ActionItem(
                nameRes = R.string.action_announcements,
                icon = rememberVectorPainter(Icons.Outlined.Campaign),
                overflowMode = OverflowMode.IF_ROOM,
                enabled = enabled,
                badgeCount = unreadCount,
                doAction = announcements,
            ),
        ),
        columns = 3,
    )
}



@Composable
fun DashboardScreen(
    viewModel: MainViewModel,
    uiAction: () -> Unit,
    mapAction: () -> Unit,
    shiftAction: (Long) -> Unit,
) {
    val dv: DashboardViewModel = koinViewModel()
    val announcementViewModel: AnnouncementsViewModel = koinViewModel()
    val analytics: CompositeAnalyticsTracker = koinInject()
    val composeScope = rememberCoroutineScope()
    val state by dv.state.collectAsStateWithLifecycle()
    // Kept as a State holder as well as delegated, so MainScreenContent gets the live holder while
    // this function reads the plain value through offset.
    val offsetState = dv.unreadAnnouncementCount.collectAsStateWithLifecycle()
    val offset by offsetState
    // No unread-message count reaches the dashboard, so the messages item shows no badge.
    val unseenMessages = remember { mutableStateOf<Int?>(null) }
    val banner by viewModel.bannerState.collectAsStateWithLifecycle()

    // Starts closed; the back handler and the auto-open below both drive this one drawer state
    // through composeScope, because open and close are suspending calls.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Back closes the drawer while it is open
    BackHandler(enabled = drawerState.isOpen) {
        composeScope.launch { drawerState.close() }
    }

    // actions and content each call a factory and invoke its result at once, MainScreenContent's
    // with no arguments and ScaffoldContent's with the scaffold padding.
    ViewModelScreen(
        viewModel = dv,
        titleRes = R.string.main_screen_dashboard,
        onNavButtonPressed = uiAction,
        settings = ScreenSettings(includeNetworkStatus = true, includeAppbar = true),
        banner = banner,
        actions = {
            MainScreenContent(dv, unseenMessages, offsetState, analytics, mapAction, drawerState, composeScope)()
        },
        content = { padding ->
            ScaffoldContent(drawerState, dv, announcementViewModel, composeScope, analytics, viewModel)(padding)
        },
    )

    // Opens the announcements drawer once when there are unread announcements
    if ((offset ?: 0) > 0) {
        // The flag lives on MainViewModel, so it outlasts recomposition here: with offset 3 and
        // the flag clear, the flag is set, the event logged and the drawer opened, and the next
        // recomposition with offset 3 does none of these. A null count is treated as 0 and opens
        // nothing.
        if (!viewModel.rememberedFlag) {
            viewModel.rememberedFlag = true
            analytics.logNamedEvent("dashboard_announcements")
            composeScope.launch {
                drawerState.open()
            }
        }
    }
    // Each Long emitted on openAnnouncementEvents is passed unchanged to shiftAction.
    ObserveAsEvents(announcementViewModel.openAnnouncementEvents, action = { shiftAction(it) })
    TrackScreenView("Dashboard")
}
