/*
 * Holds one DVIR submission: its time, the driver and customer_dvir ids, a driver signature and
 * the list of answered points, serialized under the JSON names set by the annotations. It can also
 * wrap itself as an offline sync record.
 */
package com.talsatro.base.api.models.dvir

import sync.OfflineSyncable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.support3.StopMapper
import com.talsatro.base.api.models.offline.OfflineSyncObject
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DVIRSubmit(
    @Json(name = "dt")
    val date: OffsetDateTime,
    @Json(name = "driver")
    val driverId: Long,
    @Json(name = "customer_dvir")
    val customerDVIRId: Long,
    @Json(name = "driver_signature")
    val driverSignature: String,
    val values: List<DVIRSubmitPoint>,
): OfflineSyncable {
    /**
     * Serializes this object with the Moshi instance held by the given mapper and stores that JSON
     * with the driver id in a record of type 1.
     */
    override fun toOffline(myMoshi: StopMapper): OfflineSyncObject {
        return OfflineSyncObject(
            driverId = driverId,
            jsonToSync = myMoshi.moshi.adapter(DVIRSubmit::class.java).toJson(this),
            type = 1
        )
    }
}
