package unnamed

import analytics.CompositeAnalyticsTracker

/** The dashboard's checklist toggle (NavigationAction kind 2): logs the toggle. */
class ChecklistToggleAction(private val tracker: CompositeAnalyticsTracker) : () -> Unit {
    override fun invoke() {
        tracker.logNamedEvent("dashboard_toggle_checklist")
    }
}
