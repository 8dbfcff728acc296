/*
 * Driver's stop package IDs, URI path and timestamp defaulting to now.
 */
package com.talsatro.base.api.models.packages

import java.time.OffsetDateTime

data class OfflineStopPackage(
  val uriPath: String,
  val driverId: Int,
  val stopPackageIds: List<Long>,
  val dt: OffsetDateTime = OffsetDateTime.now(),
)
