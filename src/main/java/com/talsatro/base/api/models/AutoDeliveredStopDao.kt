/*
 * Room DAO for AutoDeliveredStop rows that redeclares BulkStore's sync insert and delete methods.
 * Single-row queries match id, driverId and alriLioId, while list queries match only driverId and
 * alriLioId.
 */
package com.talsatro.base.api.models

import androidx.room.Dao
import androidx.room.Query

import app.preferences.BulkStore

import kotlinx.coroutines.flow.Flow

import java.time.OffsetDateTime

@Dao
interface AutoDeliveredStopDao : BulkStore<AutoDeliveredStop> {
  @Query("DELETE FROM AutoDeliveredStop WHERE id = :id AND driverId = :driverId AND alriLioId = :alriLioId")
  suspend fun deleteAutoDeliveredStop(id: Long, driverId: Long, alriLioId: Long): Unit

  /**
   * Purges rows whose autoDelivered time is strictly before the cutoff, so a row stamped exactly
   * at the cutoff is kept.
   */
  @Query("DELETE FROM AutoDeliveredStop WHERE autoDelivered < :autoDelivered")
  suspend fun deleteAutoDeliveredStops(autoDelivered: OffsetDateTime): Unit

  @Query("SELECT * FROM AutoDeliveredStop WHERE id = :id AND driverId = :driverId AND alriLioId = :alriLioId")
  suspend fun getAutoDeliveredStop(id: Long, driverId: Long, alriLioId: Long): AutoDeliveredStop?

  @Query("SELECT * FROM AutoDeliveredStop WHERE driverId = :driverId AND alriLioId = :alriLioId")
  suspend fun getAutoDeliveredStops(driverId: Long, alriLioId: Long): List<AutoDeliveredStop>

  /**
   * Uses the same filter as getAutoDeliveredStops, but returns a Flow that Room re-emits whenever
   * the table changes instead of a one-shot suspend result.
   */
  @Query("SELECT * FROM AutoDeliveredStop WHERE driverId = :driverId AND alriLioId = :alriLioId")
  fun listenToAutoDeliveredStops(driverId: Long, alriLioId: Long): Flow<List<AutoDeliveredStop>>

  override fun syncDelete(vararg items: AutoDeliveredStop)

  override fun syncDelete(items: List<AutoDeliveredStop>)

  override fun syncInsert(vararg items: AutoDeliveredStop)

  override fun syncInsert(items: List<AutoDeliveredStop>)
}
