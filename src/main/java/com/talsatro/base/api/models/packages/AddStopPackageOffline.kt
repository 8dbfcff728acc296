package com.talsatro.base.api.models.packages

import sync.OfflineSyncable

import app.support3.StopMapper

import com.talsatro.base.api.models.offline.OfflineSyncObject

data class AddStopPackageOffline(
    val request: AddStopPackageRequest,
    val driverId: Long,
    val alriLioId: Long,
) : OfflineSyncable {
    /**
     * The whole wrapper, including alriLioId, is serialized into jsonToSync, and type is always 3
     * for this class.
     */
    override fun toOffline(myMoshi: StopMapper): OfflineSyncObject {

        val offlineData = myMoshi.moshi().adapter(
            AddStopPackageOffline::class.java
        ).toJson(this)

        // id, operation and time keep their defaults.
        return OfflineSyncObject(
            driverId = driverId,
            type = 3,
            jsonToSync = offlineData
        )
    }
}
