/*
 * Announcement storage with a one-time suspend read and a Flow that emits the list as it changes.
 */
package com.talsatro.base.api.models.announcements

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface AnnouncementDao : BulkStore<Announcement> {

    suspend fun getAnnouncements(): List<Announcement>

    fun listenToAnnouncements(): Flow<List<Announcement>>
}
