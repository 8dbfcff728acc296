/*
 * Loads a driver's training sessions with their modules, caches them in a local database table,
 * and submits a finished module with a photo. fetchResult checks a daily-done marker and a
 * fatal-error flag before calling fetchTrainingModules, then attaches video links to open modules;
 * saveToCache writes to the DAO whose flow feeds dbFlow. Completion is recorded in the module's
 * sessionCompleted flag in the DAO, in a per-session preference key that fetchTrainingModules
 * reads back, and in a daily marker once no open module remains. A failed submit either queues an
 * offline submit or sets the fatal flag that blocks further fetching.
 */
package app.announcements

import android.graphics.Bitmap
import android.net.Uri
import app.manager.TimeManager
import local.DriverDVIRLocalSource
import app.support2.isUnset
import app.support3.AnonPreferences
import app.api.ApiResponse
import app.api.ApiResult
import app.api.FailedResult
import app.api.NoDriverIdError
import app.api.OkResult
import app.api.WrappedNetworkError
import app.api.WrappedServerError
import app.api2.apiCall
import app.api2.performCall
import app.preferences.PreferencesStoreB
import prefetch.PrefetchCache
import prefetch.PrefetchVideoCoroutine
import com.talsatro.base.api.models.training.SessionAndTrainingDao
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import com.talsatro.base.api.models.training.TrainingModuleOfflineSubmit
import com.talsatro.base.api.models.training.TrainingSession
import com.talsatro.base.api.vimeo.VimeoService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class SessionAndTrainingRepo : DatabaseRepository<List<SessionAndTrainingModule>>() {

    private val vimeoService by inject<VimeoService>()
    private val preferences by inject<PreferencesStoreB>()
    private val timeProvider by inject<TimeManager>()
    private val trainingDayTracker by inject<AnonPreferences>()
    private val sessionDao by inject<SessionAndTrainingDao>()
    private val videoUrlRepo by inject<PrefetchCache>()
    private val offlineSubmitQueue by inject<DriverDVIRLocalSource>()

    /**
     * Takes the first emission of the DAO's listenToAll flow, so this returns what is already in
     * the database rather than calling the network.
     */
    override suspend fun fetchFromApi() = sessionDao.listenToAll().first()

    /**
     * The skip check runs before the driver id check, so a day already marked done returns an
     * empty success even when no driver id is set.
     */
    override suspend fun fetchResult(): ApiResult<List<SessionAndTrainingModule>> = when {
        isSubmittedToday() -> {
            timber.log.Timber.w("Training disabled due to completed trainings today or fatal error, not calling API")
            OkResult(emptyList())
        }
        isUnset(storage.driverId) -> FailedResult(NoDriverIdError())
        else -> fetchTrainingModules().attachVimeoLinks()
    }

    override suspend fun saveToCache(result: List<SessionAndTrainingModule>) = sessionDao.insert(result)

    override fun dbFlow() = sessionDao.listenToAll().map { PaginatedSuccess(it) }

    /**
     * Changes the modules in place: for each module not completed it fetches video info, and on
     * success with a non-null url stores it as vimeoLink and launches a prefetch of that video
     * keyed by module id. A failed video fetch is ignored and leaves the module without a link;
     * the same result object is returned, and a failed result passes through untouched.
     */
    suspend fun ApiResult<List<SessionAndTrainingModule>>.attachVimeoLinks(): ApiResult<List<SessionAndTrainingModule>> {
        if (this is OkResult) {
            value.forEach {
                if (!it.sessionCompleted) {
                    val result = performCall {
                        TrainingVideoFetch(this@SessionAndTrainingRepo, it)()
                    }
                    if (result is OkResult) {
                        result.value.videoUrl?.let { url ->
                            timber.log.Timber.d("Adding vimeo url to ${it.trainingModule.id}")
                            it.trainingModule.vimeoLink = url
                            videoUrlRepo.config.applicationLaunchOnIO(PrefetchVideoCoroutine(
                                it.trainingModule.id, Uri.parse(url), videoUrlRepo, null
                            ))
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * True when the fatal-error flag is set or when today's date key exists in the tracker
     * preferences; only the key's presence is checked, not its stored value.
     */
    suspend fun isSubmittedToday() =
        preferences.getBoolean("fatal_training_error_pref") ||
                trainingDayTracker.sharedPreferences.contains(trainingDayTracker.dateKey())

    suspend fun fetchTrainingModules(): ApiResult<List<SessionAndTrainingModule>> {

        // Both session lists must load; the first failure is returned with its error and no module
        // is fetched.
        val driverSessions = performCall {
            DriverSessionsFetch(this)()
        }
        if (driverSessions is FailedResult) return FailedResult(driverSessions.error)

        val allSessions = performCall {
            AllSessionsFetch(this)()
        }
        if (allSessions is FailedResult) return FailedResult(allSessions.error)

        // Sessions completed today are added so that modules finished today still appear, marked
        // completed; a session completed yesterday is left out, one completed today is kept.
        val completedSessionsToday = (allSessions as OkResult).value.results.filter {
            it.completedDate?.toLocalDate() == timeProvider.currentDate() && it.sessionCompleted
        }

        val sessions = mutableListOf<TrainingSession>()

        (driverSessions as OkResult).value.results.forEach { session ->
            sessions.add(session)
        }
        completedSessionsToday.forEach { session ->
            sessions.add(session)
        }

        // Each session gets its own module fetch, and failed fetches are dropped by mapNotNull, so
        // one failing module does not fail the whole result.
        val modules = sessions.map { session ->

            when (val result = performCall { TrainingModuleFetch(this, session)() }) {
                is OkResult -> {
                    // A session counts as submitted if the server says so or if a key in the same
                    // sessionId-training-module-id form that markSessionCompleted writes is
                    // present locally, which also covers submits that were only queued offline.
                    val alreadySubmitted = session.sessionCompleted || preferences.sharedPreferences.contains("${session.id}-training-module-${session.trainingModuleId}")
                    timber.log.Timber.d("Training module id:${session.trainingModuleId} alreadySubmitted:$alreadySubmitted")
                    OkResult(
                        SessionAndTrainingModule(
                            sessionId = session.id,
                            trainingModule = result.value,
                            sessionCompleted = alreadySubmitted
                        )
                    )
                }
                is FailedResult -> FailedResult(result.error)
            }
        }.mapNotNull { if (it is OkResult) it.value else null }

        // No open module left: remember today so the API is not called again
        if (!(modules.isNotEmpty() &&
                    modules.any { moduleWithSessionCompletedState -> !moduleWithSessionCompletedState.sessionCompleted })
        ) {
            // This also runs when the list is empty, for example when every module fetch failed;
            // isSubmittedToday then skips the API for the rest of the day.
            trainingDayTracker.savePreference(trainingDayTracker.dateKey(), true)
        }
        return OkResult(modules)
    }

    /**
     * Returns the server response on success, a failed response after queuing offline, or the
     * failed response after setting the fatal flag. The bitmap is recycled on each of these paths,
     * so callers must not use it afterwards.
     */
    suspend fun submitTrainingModule(
        moduleWithSessionCompletedState: SessionAndTrainingModule,
        bitmap: Bitmap,
        forceSavePhotoOnNetworkErrorAndUseOfflineSubmit: Boolean
    ): ApiResponse<TrainingSession> {
        val submitResponse = apiCall {
            CompleteTrainingSessionRequest(
                this, moduleWithSessionCompletedState,
                bitmap = bitmap
            )()
        }
        // Local state is updated before refresh so the list emitted afterwards shows this module
        // as completed.
        return if (submitResponse.isSuccessful) {
            moduleWithSessionCompletedState.sessionCompleted = true
            sessionDao.insert(moduleWithSessionCompletedState)
            markSessionCompleted(moduleWithSessionCompletedState)
            timber.log.Timber.d("Training module ${moduleWithSessionCompletedState.trainingModule.id} success")
            refresh()
            bitmap.recycle()
            submitResponse
        } else {
            // Queuing needs both the caller's permission and a network error. The module is marked
            // completed locally as if sent, and the payload is built from the bitmap before it is
            // recycled, yet the caller still gets isSuccessful false.
            if (forceSavePhotoOnNetworkErrorAndUseOfflineSubmit && submitResponse.error is WrappedNetworkError) {
                moduleWithSessionCompletedState.sessionCompleted = true
                sessionDao.insert(moduleWithSessionCompletedState)
                markSessionCompleted(moduleWithSessionCompletedState)
                offlineSubmitQueue.enqueue(
                    TrainingModuleOfflineSubmit(
                        sessionId = moduleWithSessionCompletedState.sessionId,
                        moduleWithSessionCompletedState.getSubmit(
                            driverId = storage.driverId,
                            bitmap = bitmap
                        )
                    )
                )
                analytics.logNamedEvent("training_offline__submit_queued")
                timber.log.Timber.w("Training module ${moduleWithSessionCompletedState.trainingModule.id} added to offline queue")
                bitmap.recycle()
                ApiResponse(
                    isSuccessful = false,
                    error = WrappedServerError(Exception("Failed network call, added to offline queue")),
                )
            } else {
                // Any other failure sets the flag that isSubmittedToday checks, so fetchResult
                // returns an empty list for as long as it stays set.
                preferences.savePreference("fatal_training_error_pref", true)
                timber.log.Timber.e("Training error failure -> preventing trainings until next login.")
                refresh()
                bitmap.recycle()
                submitResponse
            }
        }
    }

    /**
     * The stored value is the session id, but readers only test whether the key exists.
     */
    suspend fun markSessionCompleted(moduleWithSessionCompletedState: SessionAndTrainingModule) = preferences.savePreference(
        key = "${moduleWithSessionCompletedState.sessionId}-training-module-${moduleWithSessionCompletedState.trainingModule.id}",
        moduleWithSessionCompletedState.sessionId
    )
}
