/*
 * Room row keyed by stopId alone, holding a driver id, a Stop and an optional prior Stop.
 */
package com.talsatro.base.api.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class OfflineStopAction(
    val driverId: Long,
    @PrimaryKey val stopId: Long,
    val stop: Stop,
    val oldStop: Stop? = null
)
