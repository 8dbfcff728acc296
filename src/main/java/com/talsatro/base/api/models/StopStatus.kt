/*
 * Holds one status report for a stop. The single timestamp is exposed as a delivered time or an
 * attempted time, depending on the delivered flag.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class StopStatus(
    val timestamp: OffsetDateTime,
    val delivered: Boolean,
    @Json(name = "location")
    val location: PointLocation? = null,
    @Json(name = "source_conflict")
    val sourceConflict: Boolean?,
    @Json(name = "carrier_code")
    val carrierCode: String? = null,
    @Json(name = "is_impact_code")
    val isImpactCode: Boolean? = null,
    val message: String? = null
) {
    /**
     * Only one of the two derived times is non-null. For example, delivered=false leaves this null
     * and puts the timestamp in attemptedTimeStamp.
     */
    val deliveredTimestamp: OffsetDateTime? = if (delivered) timestamp else null
    val attemptedTimeStamp: OffsetDateTime? = if (!delivered) timestamp else null
}
