/*
 * Room reads of the whole terminal table, either as a Flow that emits again when the table changes
 * or as one suspending query.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface TerminalDao : BulkStore<Terminal> {

    @Query("SELECT * FROM terminal")
    fun listenToTerminals(): Flow<List<Terminal>>

    @Query("SELECT * FROM terminal")
    suspend fun getTerminals(): List<Terminal>
}
