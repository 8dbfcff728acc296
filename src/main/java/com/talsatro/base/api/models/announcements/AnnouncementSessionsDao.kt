/*
 * Store of AnnouncementsSession records offering a Flow to observe the list and a one-shot
 * suspending read.
 */
package com.talsatro.base.api.models.announcements

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface AnnouncementSessionsDao : BulkStore<AnnouncementsSession> {
    fun listenToSessions(): Flow<List<AnnouncementsSession>>

    suspend fun getSessions(): List<AnnouncementsSession>
}
