/*
 * Turns an announcement into a one-line string with its title, session id and seen flag, usable as
 * a plain function.
 */
package app.dalnotro

import com.talsatro.base.api.models.announcements.Announcement

class AnnouncementSummaryFormatter : (Announcement) -> String {

    override fun invoke(announcement: Announcement): String {
        val s = "title" +
                "${announcement.title} session=${announcement.sessionId}" +
                ", seen=${announcement.seen}"
        return s
    }
}
