/*
 * Room access to the Routes table: it implements BulkStore's insert and delete and offers a live
 * Flow and a one-shot read of all routes.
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
interface CurrentRouteDao : BulkStore<CurrentRoute> {

    /**
     * REPLACE makes inserting an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg entries: CurrentRoute)

    @Delete
    override fun syncDelete(vararg entries: CurrentRoute)

    @Query("SELECT * from Routes")
    fun listenToRoutes(): Flow<List<CurrentRoute>>

    @Query("SELECT * FROM Routes")
    suspend fun getRoutes() : List<CurrentRoute>
}
