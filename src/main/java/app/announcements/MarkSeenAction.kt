/*
 * Suspend function object that, when invoked, asks the session store to mark its single
 * announcement seen and ignores the scope.
 */
package app.announcements

import com.talsatro.base.api.models.announcements.Announcement
import kotlinx.coroutines.CoroutineScope

internal class MarkSeenAction(
    private val repo: AnnouncementsAndReadRepo,
    private val announcement: Announcement
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repo.sessionStore.markSeen(announcement = announcement)
    }
}
