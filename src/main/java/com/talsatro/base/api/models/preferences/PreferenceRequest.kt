/*
 * Holds the driver, key and value of one preference, with no id or timestamps. toOffline
 * serializes it with the StopMapper's Moshi into an OfflineSyncObject for the same driver, marked
 * type 2.
 */
package com.talsatro.base.api.models.preferences

import com.talsatro.base.api.models.offline.OfflineSyncObject
import com.squareup.moshi.JsonClass
import app.support3.StopMapper
import sync.OfflineSyncable

@JsonClass(generateAdapter = true)
data class PreferenceRequest(
    val driver: Long,
    val key: String,
    val value: Primitive
) : OfflineSyncable {
    override fun toOffline(myMoshi: StopMapper): OfflineSyncObject {
        return OfflineSyncObject(
            driverId = driver,
            jsonToSync = myMoshi.getMoshi().adapter(
                PreferenceRequest::class.java
            ).toJson(this),
            type = 2
        )
    }
}
