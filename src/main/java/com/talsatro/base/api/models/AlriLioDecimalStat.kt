/*
 * Describes one stored stat row that also serves as a Moshi JSON model; id is the Room primary
 * key, and two fields use different JSON key names.
 */
package com.talsatro.base.api.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "AlriLioDecimalStat")
@JsonClass(generateAdapter = true)
public data class AlriLioDecimalStat(
  @PrimaryKey
  public val id: Long,
  @Json(name = "route_day")
  public val alriLioId: Long,
  public val source: Int,
  @Json(name = "stat_type")
  public val type: AlriLioDecimalStatType,
  public val `value`: Float,
)
