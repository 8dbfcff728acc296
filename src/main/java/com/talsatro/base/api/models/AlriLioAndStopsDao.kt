/*
 * Read-only Room queries that return route days with their stops. @Transaction keeps each day row
 * and its related stops consistent with each other. The Flow variants re-emit when the tables
 * change.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
 interface AlriLioAndStopsDao {

    @Transaction
    @Query("SELECT * from route_days")
    fun getAllRoutes(): List<AlriLioAndStops>

    /**
     * Returns null when no route day has this id.
     */
    @Transaction
    @Query("SELECT * from route_days where id = :routeId limit 1")
    suspend fun getRoute(routeId: Long): AlriLioAndStops?

    @Query("SELECT * FROM route_days")
    @Transaction
    fun listenToAllRoutes(): Flow<List<AlriLioAndStops?>>

    @Transaction
    @Query("SELECT * from route_days where id = :routeId limit 1")
    fun listenToRoute(routeId: Long): Flow<AlriLioAndStops?>
}
