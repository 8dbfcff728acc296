/*
 * Orders announcements by published epoch milliseconds, passing o2 before o1 so later times sort
 * first and equal times give 0.
 */
package announcements

import app.api2.epochMillis
import com.talsatro.base.api.models.announcements.Announcement

class AnnouncementDateComparator : Comparator<Announcement> {
    override fun compare(o1: Announcement, o2: Announcement): Int {
        // sort announcements with newer published first
        return compareValues(o2.published.epochMillis, o1.published.epochMillis)
    }
}
