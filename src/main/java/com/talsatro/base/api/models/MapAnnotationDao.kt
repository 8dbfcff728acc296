/*
 * Declares the Room access methods for the mapannotation table of MapAnnotation rows, with suspend
 * and blocking variants of each insert and delete.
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
interface MapAnnotationDao : BulkStore<MapAnnotation> {
    /**
     * REPLACE makes an insert whose key already exists overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg items: MapAnnotation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg items: MapAnnotation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(items: List<MapAnnotation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(items: List<MapAnnotation>)

    @Delete
    override suspend fun delete(vararg items: MapAnnotation)

    @Delete
    override fun syncDelete(vararg items: MapAnnotation)

    @Delete
    override suspend fun delete(items: List<MapAnnotation>)

    @Delete
    override fun syncDelete(items: List<MapAnnotation>)

    /**
     * Returns the largest id currently in the table.
     */
    @Query("SELECT MAX(id) FROM mapannotation")
    suspend fun getMinimumId(): Long

    @Query("DELETE FROM mapannotation")
    fun clearAll()

    /**
     * Room re-runs this query and emits a new list, newest modified first, whenever the table
     * changes.
     */
    @Query("SELECT * FROM mapannotation ORDER BY  modified DESC")
    fun listenToAnnotations(): Flow<List<MapAnnotation>>

    @Query("SELECT * FROM mapannotation ORDER BY  modified DESC")
    suspend fun getAnnotations(): List<MapAnnotation>
}
