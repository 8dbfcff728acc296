/*
 * Room access to the stop table. It adds these queries to the inherited BulkStore operations:
 * lookup and delete of a single stop by id, reads of all stops for one alriLio value, and the
 * smallest id.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.preferences.BulkStore

@Dao
interface StopsDao : BulkStore<Stop> {

    @Query("SELECT * FROM stop WHERE id = :stopId")
    suspend fun getStop(stopId: Long): Stop

    @Transaction
    @Query("SELECT * FROM stop WHERE alriLio = :alriLioId")
    suspend fun getStopsFromRoute(alriLioId: Long): List<Stop>

    @Transaction
    @Query("SELECT * FROM stop WHERE alriLio = :alriLioId")
    fun syncGetStopsFromRoute(alriLioId: Long): List<Stop>

    /**
     * Null when the table has no rows.
     */
    @Query("SELECT MIN(id) from stop")
    suspend fun getMinimumId(): Long?

    @Query("DELETE FROM stop WHERE id = :stopId")
    suspend fun deleteStopById(stopId: Long)
}
