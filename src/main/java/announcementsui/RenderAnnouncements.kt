/*
 * Builds a TrainingOnlyMenuPanel from the announcements, the focused announcement and the two
 * press callbacks, then calls it as a composable.
 */
package announcementsui

import analytics.CompositeAnalyticsTracker
import androidx.compose.runtime.Composable
import announcements.TrainingOnlyMenuPanel
import app.ui.compose2.AppTheme
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

/** Renders the training-only announcement list inside the app theme (ViewUtils.renderAnnouncements). */
@Composable
internal fun renderAnnouncements(
    announcements: List<Announcement>,
    messageBus: CompositeAnalyticsTracker,
    announcementInFocus: Announcement?,
    onACknowledgement: AnnouncementBackPressedFunction,
    onAnnouncementSelected: AnnouncementPressedFunction,
) {
    AppTheme(false) {
        // The panel is a value built from its arguments, and the trailing () draws it within the
        // theme.
        TrainingOnlyMenuPanel(onACknowledgement, announcementInFocus, announcements, onAnnouncementSelected)()
    }
}
