package com.talsatro.base.api.models.preferences

import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

/**
 * Writes come in list and vararg forms; syncInsert and syncDelete are the non-suspending variants.
 */
interface PreferencesDao : BulkStore<Preference> {
    override suspend fun delete(entities: List<Preference>)
    suspend fun delete(vararg entities: Preference)

    override suspend fun insert(entities: List<Preference>)
    override suspend fun insert(vararg entities: Preference)

    /**
     * Null when no preference matches this driver and key.
     */
    suspend fun get(driver: Long, key: String): Preference?

    fun syncInsert(preferences: List<Preference>)

    fun syncInsert(vararg preferences: Preference)

    fun syncDelete(preferences: List<Preference>)

    fun syncDelete(vararg preferences: Preference)

    suspend fun getAll(): List<Preference>

    fun listenToAll(): Flow<List<Preference>>
}
