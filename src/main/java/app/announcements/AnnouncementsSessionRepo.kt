/*
 * Keeps announcement sessions in sync between the API and a local DAO. It reads cached sessions
 * from the DAO, fetches them from the API using the customer id, and writes the results back to
 * the DAO. It also exposes a DAO-backed flow in which each emission is wrapped as a
 * PaginatedSuccess. These methods override hooks of PaginatedApiRepository, which decides when
 * each one runs. markSeen reports a single announcement to the API and stores the session it gets
 * back.
 */
package app.announcements

import app.api.ApiResult
import app.api.FailedResult
import app.api.NoCustomerIdError
import app.api.OkResult
import app.api2.performCall
import app.logging.Logger2 as Logger
import app.repo.CustomerRepo
import app.repo.getCustomerId
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.base.api.models.announcements.AnnouncementSessionsDao
import com.talsatro.base.api.models.announcements.AnnouncementsSessionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class AnnouncementsSessionRepo : PaginatedApiRepository<AnnouncementsSessionResponse>() {

    /**
     * Koin resolves both dependencies lazily, on the first access to .value.
     */
    private val apiServiceLazy: Lazy<CustomerRepo> = inject()
    private val sessionsDaoLazy: Lazy<AnnouncementSessionsDao> = inject()

    override suspend fun checkCache(): AnnouncementsSessionResponse =
        AnnouncementsSessionResponse(sessionsDaoLazy.value.getSessions())

    override suspend fun performApiCall(): ApiResult<AnnouncementsSessionResponse> {
        val customerRepo = apiServiceLazy.value
        // A missing customer id ends the call with a NoCustomerIdError failure before any network
        // request is made.
        val sessionId = customerRepo.getCustomerId()?.toLong()
            ?: return FailedResult(NoCustomerIdError())
        return performCall { apiService.announcementsSession(sessionId, cacheKey) }
    }

    override suspend fun saveToCache(response: AnnouncementsSessionResponse) {
        sessionsDaoLazy.value.insert(response.results)
    }

    override fun dbFlow(): Flow<PaginatedSuccess<AnnouncementsSessionResponse>> =
        sessionsDaoLazy.value.listenToSessions().map { sessions ->
            PaginatedSuccess(AnnouncementsSessionResponse(sessions))
        }

    suspend fun markSeen(announcement: Announcement): Boolean {
        // An announcement without a sessionId returns false and never reaches the API.
        val sessionId = announcement.sessionId ?: return false
        return when (val apiResult = performCall { apiService.announcementMarkSeen(sessionId) }) {
            is FailedResult -> {
                // On failure the exception is logged, the local cache is left untouched, and the
                // method returns false.
                Logger.e(apiResult.error.exception, "Marking ${announcement.title} read failed")
                false
            }

            is OkResult -> {
                // Store the session returned by the endpoint
                sessionsDaoLazy.value.insert(apiResult.value)
                // The method returns true only after the returned session has been written to the
                // DAO.
                Logger.i("Marking ${announcement.title} as seen successful")
                true
            }
        }
    }
}
