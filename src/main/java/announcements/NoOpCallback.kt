/*
 * Click callback that ignores its announcement and returns null.
 */
package announcements

import com.talsatro.base.api.models.announcements.Announcement

object NoOpCallback : (Announcement) -> Unit? {
    override fun invoke(p1: Announcement): Unit? {
        return null
    }
}
