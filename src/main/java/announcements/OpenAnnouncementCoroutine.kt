/*
 * Emits the announcement's id on the view model's openAnnouncementEvents, suspending until
 * subscribers accept it.
 */
package announcements

import com.talsatro.base.api.models.announcements.Announcement

suspend fun openAnnouncementCoroutine(
    viewModel: AnnouncementsViewModel,
    announcement: Announcement
) {
    viewModel.openAnnouncementEvents.emit(announcement.id)
}
