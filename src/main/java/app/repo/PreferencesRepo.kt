/*
 * Keeps a driver's preferences in sync between the remote API and a local DAO, and supplies the
 * load, fetch, persist and flow hooks that the DatabaseRepo base calls. Fetched lists are
 * rewritten so that older navigation provider values are replaced with current string options
 * before they are returned. Saves go to the API first, and a successful response is stored
 * locally. When the response reports a failure, the new value is still written locally and the
 * request is queued on the local source. Database changes reach callers through DbFlow, which
 * wraps each emitted list in a RepoResource.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import local.DriverDVIRLocalSource
import app.logging.Logger2 as Logger
import app.manager.TimeManager
import app.util.toListOf
import com.talsatro.base.api.models.preferences.Preference
import com.talsatro.base.api.models.preferences.PreferenceRequest
import com.talsatro.base.api.models.preferences.PreferenceType
import com.talsatro.base.api.models.preferences.PreferencesDao
import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject
import kotlin.random.Random

class PreferencesRepo: DatabaseRepo<List<Preference>>() {

    val preferencesDao by inject<PreferencesDao>()

    private val preferenceCache by inject<DriverDVIRLocalSource>()

    private val clock by inject<TimeManager>()

    override suspend fun loadLocal(): List<Preference>? {
        return preferencesDao.getAll()
    }

    override suspend fun performApiCall(): ApiResponse<List<Preference>> {

        val resp = apiCall { api.getPreferences(repoContext.driverId) }

        // Map older navigation provider values to the current string options
        val updated = resp.data?.results?.map {
            // A boolean true becomes "GMAPS", while false or null becomes "INTEGRATED". A string
            // "HERE" becomes "INTEGRATED". Other keys and other string values pass through
            // unchanged.
            when {
                it.key == PreferenceType.AndroidNavProvider.key && it.value.type == PrimitiveType.BOOLEAN -> it.copy(
                    value = Primitive(if (it.value.booleanValue == true) "GMAPS" else "INTEGRATED",
                        PrimitiveType.STRING))
                it.key == PreferenceType.AndroidNavProvider.key && it.value.type == PrimitiveType.STRING && it.value.stringValue == "HERE" ->
                    it.copy(
                        value = Primitive("INTEGRATED",
                            PrimitiveType.STRING))
                else -> it
            }
        }
        // Rebuilds the response so callers get the mapped list with the original success flag and
        // error; if the body or its results were null, data is null.
        return ApiResponse(updated,
            resp.isSuccessful,
            resp.error)
    }

    override suspend fun persist(data: List<Preference>) {
        preferencesDao.insert(data)
    }

    override fun dbFlow(): Flow<RepoResource<List<Preference>>> {
        return preferencesDao.listenToAll().dbFlow()
    }

    suspend fun savePreference(preference: PreferenceRequest) : ApiResponse<Preference> {
        val resp = apiCall { api.updatePreference(preference) }

        // A failed response is returned as is and nothing is written locally; the `!!` below
        // relies on this return.
        if (!resp.isSuccessful) return resp

        preferencesDao.insert(resp.data!!.toListOf())
        Logger.note("Preference submitted successfully  $preference")
        return resp
    }

    suspend fun savePreference(key: String, value: Primitive) : ApiResponse<Preference> {
        val driverId = repoContext.driverId
        val request = PreferenceRequest(driverId, key, value)
        val resp = savePreference(request)

        // This checks hasFailure rather than isSuccessful, so only responses flagged with a
        // failure take the offline path.
        if (!resp.hasFailure) return resp

        // Keep the value locally and queue the request when the submission failed
        val existingPref = preferencesDao.get(driverId, key)
        // Reuses the stored row's id and timestamps when one exists; otherwise a new row gets a
        // random id and the current time for both timestamps.
        val pref = existingPref?.copy(value = value) ?: Preference(Random.nextLong(),
            driverId,
            key,
            value,
            clock.currentDateTime(),
            clock.currentDateTime())

        preferencesDao.insert(pref.toListOf())
        // The local row already holds the new value; the original request is queued so it can be
        // submitted later.
        preferenceCache.enqueue(request)
        return resp
    }

    /**
     * Nothing upstream is collected until collect is called, and each emitted list is forwarded
     * downstream as one RepoResource.
     */
    class DbFlow(private val upstream: Flow<List<Preference>>) : Flow<RepoResource<List<Preference>>> {

        override suspend fun collect(collector: FlowCollector<RepoResource<List<Preference>>>) {
            upstream.collect(DbFlowMapper(collector))
        }

        class DbFlowMapper(private val downstream: FlowCollector<RepoResource<List<Preference>>>): FlowCollector<List<Preference>> {
            override suspend fun emit(value: List<Preference>) {
                val resource = RepoResource(value)
                downstream.emit(resource)
            }
        }
    }

    /**
     * Used by dbFlow() above to wrap the DAO's listenToAll flow.
     */
    fun Flow<List<Preference>>.dbFlow(): Flow<RepoResource<List<Preference>>> {
        return DbFlow(this)
    }
}
