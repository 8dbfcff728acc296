/*
 * Room-backed BulkStore for route days, with suspend variants for coroutines and blocking sync
 * variants. With REPLACE, an insert overwrites any existing row that has the same primary key.
 * Deletes match rows by primary key.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.preferences.BulkStore

@Dao
 interface AlriLioDao : BulkStore<AlriLio> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(list: List<AlriLio>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(vararg items: AlriLio)

    @Delete
    override suspend fun delete(list: List<AlriLio>)

    @Delete
    override suspend fun delete(vararg items: AlriLio)

    /**
     * Non-suspend, so it blocks the calling thread, and Room rejects main-thread calls by default.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(vararg stops: AlriLio)

    @Delete
    override fun syncDelete(vararg stops: AlriLio)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun syncInsert(list: List<AlriLio>)

    @Delete
    override fun syncDelete(list: List<AlriLio>)
}
