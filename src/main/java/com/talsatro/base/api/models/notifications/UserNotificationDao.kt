package com.talsatro.base.api.models.notifications

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

/**
 * Both lookups match on the user column only, so a user without notifications yields an empty
 * list.
 */
interface UserNotificationDao : BulkStore<UserNotification> {
    /**
     * Get notifications by a user id
     *
     * @param userId user id to search by
     * @return [UserNotification]
     */
    suspend fun getUserNotifications(userId : Long) : List<UserNotification>

    /**
     * Get notifications by a user id
     *
     * @param userId user id to search by
     * @return [UserNotification]
     */
    fun listenToDb(userId : Long) : Flow<List<UserNotification>>
}
