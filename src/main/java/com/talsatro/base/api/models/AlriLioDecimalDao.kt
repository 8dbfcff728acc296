/*
 * Room-backed BulkStore for decimal stats, plus a one-shot read, a full wipe and a live stream
 * over the same table. Inserts use REPLACE, so an insert overwrites any existing row that has the
 * same primary key. The sync and non-suspend methods block the calling thread.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface AlriLioDecimalDao : BulkStore<AlriLioDecimalStat> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(items: List<AlriLioDecimalStat>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg items: AlriLioDecimalStat)

    @Delete
    override suspend fun delete(items: List<AlriLioDecimalStat>)

    @Delete
    override suspend fun delete(vararg items: AlriLioDecimalStat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg items: AlriLioDecimalStat)

    @Delete
    override fun syncDelete(vararg items: AlriLioDecimalStat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(items: List<AlriLioDecimalStat>)

    @Delete
    override fun syncDelete(items: List<AlriLioDecimalStat>)

    @Query("SELECT * from route_day_decimal_stats")
    suspend fun getStats(): List<AlriLioDecimalStat>

    /**
     * Deletes every row in the table. Collectors of listenToStats then receive an empty list.
     */
    @Query("DELETE FROM route_day_decimal_stats")
    fun clearAll()

    /**
     * Emits the current rows first, then emits again after any write to the table.
     */
    @Query("SELECT * FROM route_day_decimal_stats")
    fun listenToStats(): Flow<List<AlriLioDecimalStat>>
}
