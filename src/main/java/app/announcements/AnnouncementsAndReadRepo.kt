/*
 * Joins the announcements stream with the read-session stream so each emitted announcement list
 * carries its seen flag and session id. A failure on either side becomes the emitted result, and a
 * session failure takes precedence.
 */
package app.announcements

import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.base.api.models.announcements.AnnouncementsResponse
import com.talsatro.base.api.models.announcements.AnnouncementsSessionResponse
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class AnnouncementsAndReadRepo(
    val config: CoroutineConfig,
    val announcementsStore: AnnouncementsRepo,
    val sessionStore: AnnouncementsSessionRepo,
) {
            fun listenToRepo(): Flow<PaginatedResult<List<Announcement>>> {
       val announcementsFlow = announcementsStore.createFlow()
        val sessionFlow = sessionStore.createFlow()
        // combine waits until both flows have emitted once, then reruns this block with the latest
        // pair whenever either emits.
        return announcementsFlow.combine(sessionFlow) { announcementsResult, sessionsResult ->
            when {
                sessionsResult is FailRepoRes -> FailRepoRes(sessionsResult.error)
                announcementsResult is FailRepoRes -> FailRepoRes(announcementsResult.error)
                else -> {
                    // Both casts rely on every result that is not FailRepoRes being a
                    // PaginatedSuccess.
                    val announcements =
                        (announcementsResult as PaginatedSuccess<AnnouncementsResponse>).data.results
                    val sessions =
                        (sessionsResult as PaginatedSuccess<AnnouncementsSessionResponse>).data.results.associateBy { it.announcementId }
                    // Announcements are updated in place, and one with no matching session keeps
                    // its existing seen and sessionId.
                    announcements.forEach { a ->
                        sessions[a.id]?.let {
                            a.seen = it.seen != null
                            a.sessionId = it.id
                        }
                    }
                    PaginatedSuccess(announcements)
                }
            }
        }
    }
}
