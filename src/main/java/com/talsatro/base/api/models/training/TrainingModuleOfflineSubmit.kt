/*
 * Pairs a module submission with its session id and turns the pair into an offline sync record
 * that carries the submitting driver, a numeric type, and this object's JSON.
 */
package com.talsatro.base.api.models.training

import com.talsatro.base.api.models.offline.OfflineSyncObject
import com.squareup.moshi.JsonClass
import app.support3.StopMapper
import sync.OfflineSyncable

/**
 * For offline syncing
 */
@JsonClass(generateAdapter = true)
data class TrainingModuleOfflineSubmit(
    val sessionId: Long,
    val trainingModuleSubmit: TrainingModuleSubmit
) : OfflineSyncable {

    /**
     * Serializes the whole wrapper, session id included, not only the inner submission.
     */
    override fun toOffline(myMoshi: StopMapper): OfflineSyncObject = OfflineSyncObject(
        driverId = trainingModuleSubmit.driver,
        type = 4,
        jsonToSync = myMoshi.moshi().adapter(TrainingModuleOfflineSubmit::class.java).toJson(this)
    )
}
