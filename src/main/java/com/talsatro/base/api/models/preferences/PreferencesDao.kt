/*
 * Storage contract for Preference rows. It offers suspending bulk insert and delete, the
 * non-suspending sync variants from BulkStore, a nullable lookup by driver and key, a full read,
 * and a Flow of the full list.
 */
package com.talsatro.base.api.models.preferences

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

interface PreferencesDao : BulkStore<Preference> {
    override suspend fun delete(entities: List<Preference>)
    override suspend fun delete(vararg entities: Preference)

    override suspend fun insert(entities: List<Preference>)
    override suspend fun insert(vararg entities: Preference)

    suspend fun get(driver: Long, key: String): Preference?

    override fun syncInsert(preferences: List<Preference>)

    override fun syncInsert(vararg preferences: Preference)

    override fun syncDelete(preferences: List<Preference>)

    override fun syncDelete(vararg preferences: Preference)

    suspend fun getAll(): List<Preference>

    fun listenToAll(): Flow<List<Preference>>
}
