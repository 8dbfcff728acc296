/*
 * Bundles the announcement list, the selected announcement, the click tracker and the back and
 * press callbacks into one object. When invoked with a Composer, it forwards all of them to
 * renderAnnouncements.
 */
package announcements

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import analytics.CompositeAnalyticsTracker
import app.training.renderAnnouncements
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

class AnnouncementListContent(
    val announcements: List<Announcement>,
    val onItemClick: CompositeAnalyticsTracker,
    val announcement: Announcement?,
    val onBackPressed: AnnouncementBackPressedFunction,
    val onAnnouncementPressed: AnnouncementPressedFunction,
    val pos: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes the arguments in the constructor's order. The p2 parameter is discarded; the
        // flags come from pos with its lowest bit forced on.
        renderAnnouncements(
            announcements,
            onItemClick,
            announcement,
            onBackPressed,
            onAnnouncementPressed,
            p1,
            updateChangedFlags(pos or 1)
        )
    }
}
