/*
 * Draws the body of the training-only announcements sheet. A header with a back action sits above
 * either one announcement's card or the full list. The card appears when an announcement is
 * selected, and the list appears when the selection is null.
 */
package announcements

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.header.SheetHeader
import app.resources.R
import app.analytics.TrackScreenView
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

internal class TrainingOnlyMenuContent(
    val onBackPressed: AnnouncementBackPressedFunction,
    val announcement: Announcement?,
    val announcements: List<Announcement>,
    val onItemClick: AnnouncementPressedFunction
) {
    @Composable
    operator fun invoke() {
        run {
            // Column with the default arrangement and alignment
            Column {
            // The header appears in both states, so back remains reachable from the card and from
            // the list.
            SheetHeader(R.string.announcement_menu_title, onBackPressed)
            // Copied into a local variable so the null check below smart-casts it to a non-null
            // Announcement.
            val selected = announcement
            if (selected != null) {
                TrackScreenView("TrainingOnlyAnnouncementList")
                AnnouncementCard(selected)
            } else {
                TrackScreenView("TrainingOnlyAnnouncementList")
                // Tapping an item calls onItemClick, which lets the caller supply a selected
                // announcement on the next composition.
                AnnouncementList(announcements, onItemClick)
            }
            }
        }
    }
}
