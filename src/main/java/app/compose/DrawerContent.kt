package app.compose

import androidx.compose.runtime.Composable
import announcements.AnnouncementList as AnnouncementsList
import announcements.AnnouncementsViewModel
import announcements.openAnnouncementCoroutine

internal class DrawerContent(private val announcements: AnnouncementsViewModel) {
    @Composable
    operator fun invoke() {
        // The list shows the announcements state as read at this composition.
        // A tapped announcement goes out on openAnnouncementEvents.
        AnnouncementsList(announcements.announcementsState.value) { announcement ->
            announcements.launchMain { openAnnouncementCoroutine(announcements, announcement) }
        }
    }
}
