/*
 * Replays a queued preference change by decoding the stored JSON into a PreferenceRequest and
 * passing it to PreferencesRepo.savePreference, whose response becomes the sync result.
 */
package offline.strategies

import app.api.ApiResponse
import app.repo.PreferencesRepo
import com.talsatro.base.api.models.offline.OfflineSyncObject
import com.talsatro.base.api.models.preferences.PreferenceRequest
import org.koin.core.component.inject

class PreferenceSyncStrategy(
    syncObject: OfflineSyncObject
) : OfflineSyncStrategy(syncObject) {
    private val preferencesRepo: PreferencesRepo by inject()

    override suspend fun performSync(): ApiResponse<*> {
        val preferences =
            json.moshi().adapter(PreferenceRequest::class.java).fromJson(syncObject.jsonToSync)!!
        return preferencesRepo.savePreference(preference = preferences)
    }
}
