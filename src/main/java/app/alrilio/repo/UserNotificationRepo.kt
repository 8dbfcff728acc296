/*
 * Stores the current user's notifications locally and fetches them from the API. Local reads and
 * the live flow filter by repoContext.userId, and refreshNotifications stamps rows with a given
 * user id before inserting them.
 */
package app.alrilio.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.repo.DatabaseRepo
import app.repo.RepoResource
import com.talsatro.base.api.models.notifications.UserNotificationDao
import com.talsatro.base.api.models.notifications.UserNotificationResponse
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class UserNotificationRepo : DatabaseRepo<UserNotificationResponse>() {

    private val notificationDao: UserNotificationDao by inject()

    override suspend fun loadLocal(): UserNotificationResponse {
        return UserNotificationResponse(
            notificationDao.getUserNotifications(repoContext.userId))
    }

    override suspend fun performApiCall(): ApiResponse<UserNotificationResponse> {
        return apiCall {
            // The true argument is the unread flag, so this path fetches only unread
            // notifications, paged by nextCursor.
            api.getUserNotifications(true, nextCursor)
        }
    }

    override suspend fun persist(response: UserNotificationResponse) {
        // Rows are inserted as returned and nothing is deleted, so local notifications the API no
        // longer returns stay in the table.
        notificationDao.insert(response.results)
    }

    override fun dbFlow() = notificationDao.listenToDb(repoContext.userId).map { RepoResource(UserNotificationResponse(it)) }

    /** Marks the notification read on the backend (user-notification/{id}/mark_read/), so the next pull skips it. */
    suspend fun markRead(id: Long) = apiCall { api.markNotificationRead(id) }

    /**
     * Fetches the first page (null cursor) regardless of read state and sets each result's user to
     * userId. The rows then match the user filter in loadLocal and dbFlow when userId equals
     * repoContext.userId.
     */
    suspend fun refreshNotifications(userId: Long) {
        apiCall {
            api.getUserNotifications(
                unread = false,
                cursor = null
            ).apply {
                // apply runs inside the apiCall block, so the insert happens only once the request
                // has returned a response.
                notificationDao.insert(results.map {
                    it.copy(user = userId)
                })
            }
        }
    }

}
