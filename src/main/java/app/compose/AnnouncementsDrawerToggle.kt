/*
 * A click handler for the dashboard's announcements action: it records a named analytics event,
 * then switches the drawer to the opposite of its current open or closed state.
 */
package app.compose

import analytics.CompositeAnalyticsTracker
import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dashboard's announcements action (AnnouncementsLambda type 0): logs it, then toggles the drawer. */
internal class AnnouncementsDrawerToggle(
    private val analyticsTracker: CompositeAnalyticsTracker,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.logNamedEvent("dashboard_announcements")
        // DrawerState.open and close are suspend calls that animate, so the toggle must run inside
        // a launched coroutine.
        coroutineScope.launch {
            if (drawerState.isOpen) drawerState.close() else drawerState.open()
        }
    }
}
