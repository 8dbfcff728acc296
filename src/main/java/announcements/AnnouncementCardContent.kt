/*
 * Holds an announcement and a position and, when invoked with a Composer, renders AnnouncementCard
 * for that announcement.
 */
package announcements

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talsatro.base.api.models.announcements.Announcement

class AnnouncementCardContent(
    val announcement: Announcement,
    val pos: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Ignores the incoming p2 and derives the flags from pos with its lowest bit set.
        AnnouncementCard(announcement, p1, updateChangedFlags(pos or 1))
    }
}
