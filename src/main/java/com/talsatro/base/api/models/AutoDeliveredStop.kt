package com.talsatro.base.api.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The DAO always matches rows on id, driverId and alriLioId together.
 */
@Entity
data class AutoDeliveredStop(
  @PrimaryKey val id: Long,
  val alriLioId: Long,
  val driverId: Long,
  val autoDelivered: OffsetDateTime,
)
