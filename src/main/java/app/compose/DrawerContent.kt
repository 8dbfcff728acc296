package app.compose

import androidx.compose.runtime.Composer
import app.announcements.AnnouncementsList
import announcements.AnnouncementsViewModel
import app.ui.actions.AnnouncementsAction

internal class DrawerContent(private val announcements: AnnouncementsViewModel) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, flags: Int): Unit {
        // Skipped only when the flags allow it and the composer is skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The list shows the announcements state as read at this composition.
            AnnouncementsList(announcements.announcementsState.value, AnnouncementsAction(announcements, 2), composer, 8)
        }
    }
}
