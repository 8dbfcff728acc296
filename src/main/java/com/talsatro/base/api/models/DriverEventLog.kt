/*
 * DriverEventLog is both a Room entity and a JSON model for one driver event, keyed by id and
 * linking a driver id to an event type. If no time is given, it defaults to the moment the object
 * is constructed.
 */
package com.talsatro.base.api.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Entity
data class DriverEventLog(@PrimaryKey val id: Long,
                          val driverId: Long,
                          val driverEventType: DriverEventType,
                          val time: OffsetDateTime = OffsetDateTime.now()) {
}
