package com.talsatro.base.api.models

import java.time.OffsetDateTime

/**
 * The DAO always matches rows on id, driverId and alriLioId together.
 */
data class AutoDeliveredStop(
  val id: Long,
  val alriLioId: Long,
  val driverId: Long,
  val autoDelivered: OffsetDateTime,
)
