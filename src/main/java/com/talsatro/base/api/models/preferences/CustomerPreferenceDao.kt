/*
 * Room access to the CustomerPreference table, used as a BulkStore. Inserts replace any row with
 * the same key, deletes match rows by key, listenToAll streams the whole table as a Flow, and
 * deleteAll clears it. The sync variants are blocking calls.
 */
package com.talsatro.base.api.models.preferences

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerPreferenceDao : BulkStore<CustomerPreference> {

    @Delete
    override suspend fun delete(vararg obj: CustomerPreference)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg preferences: CustomerPreference)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(list: List<CustomerPreference>)

    @Delete
    override fun syncDelete(vararg preferences: CustomerPreference)

    @Delete
    override fun syncDelete(list: List<CustomerPreference>)

    @Query("SELECT * FROM CustomerPreference")
    fun listenToAll(): Flow<List<CustomerPreference>>

    @Query("DELETE FROM CustomerPreference")
    fun deleteAll()
}
