/*
 * Queries and deletes NavigationSteps rows for one route_day; both reads sort by seq, so each list
 * follows step order.
 */
package com.talsatro.base.api.models.navigation_steps

import androidx.room.Dao
import androidx.room.Query

import app.preferences.BulkStore

import kotlinx.coroutines.flow.Flow

@Dao
interface NavigationStepDao : BulkStore<NavigationStep> {

    @Query("select * from NavigationSteps where route_day=:alriLioId order by seq")
    suspend fun getSteps(alriLioId: Long): List<NavigationStep>

    /**
     * Emits a new list whenever the table changes, unlike the one-shot getSteps.
     */
    @Query("select * from NavigationSteps where route_day=:alriLioId order by seq")
    fun listenToSteps(alriLioId: Long): Flow<List<NavigationStep>>

    @Query("delete from NavigationSteps where route_day=:alriLioId")
    suspend fun deleteAllFromAlriLio(alriLioId: Long)

}
