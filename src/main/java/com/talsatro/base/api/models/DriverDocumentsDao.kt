/*
 * Room queries read every stored driver document, either once or as a Flow that re-emits on table
 * changes. Further members are inherited from BulkStore.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query
import app.preferences.BulkStore
import kotlinx.coroutines.flow.Flow

@Dao
interface DriverDocumentsDao : BulkStore<DriverDocument> {
    @Query("select * from driverdocument")
    suspend fun getDocuments(): List<DriverDocument>?

    @Query("select * from driverdocument")
    fun listenToDocuments(): Flow<List<DriverDocument>?>
}
