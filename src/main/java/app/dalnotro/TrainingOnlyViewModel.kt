/*
 * Runs a training-only screen for a calling app and sends that app a JSON result when the flow
 * ends. doAfterAuth loads the driver and customer and stops with a config error if the customer
 * has training turned off. Otherwise it collects unread announcements and then starts
 * ListenToTrainingsRoutine in the background. handleTrainingSessions turns a sessions result into
 * UI state, and when a final response is chosen it counts down, then calls postStatus, which
 * serializes the response with Moshi and emits an intent aimed back at the caller's package.
 * intentInfo and unseenAnnouncements are shared state: both are read while results are handled, so
 * they must be filled first.
 */
package app.dalnotro

import app.announcements.AnnouncementsAndReadRepo
import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import app.announcements.PaginatedResult
import app.announcements.SessionAndTrainingRepo
import app.dashboard.checklist.TrainingItem
import app.manager.DriverLogManager
import app.manager.LogoutManagerBase
import app.manager.TimeUtilsKt
import app.repo.CachedRepo
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.support3.StopMapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.first
import com.talsatro.base.utils.ConsumableState
import kotlinx.coroutines.flow.MutableStateFlow
import com.talsatro.base.R
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import com.talsatro.base.mlx.IntentInfo
import com.talsatro.base.mlx.TrainingIntentData
import com.talsatro.base.mlx.TrainingIntentResponse
import com.talsatro.ui.BaseViewModel
import com.squareup.moshi.Types
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import android.content.Intent
import android.net.Uri
import org.koin.core.component.inject

class TrainingOnlyViewModel : BaseViewModel() {

    private val navigatorLazy: Lazy<LogoutManagerBase> = inject()
    internal val announcementRepoLazy: Lazy<AnnouncementsAndReadRepo> = inject()
    private val sessionStoreLazy: Lazy<DriverLogManager> = inject()
    private val driverUseCaseLazy: Lazy<DriverRepo> = inject()
    private val customerUseCaseLazy: Lazy<CustomerRepo> = inject()
    internal val trainingRepoLazy: Lazy<SessionAndTrainingRepo> = inject()
    internal val eventLoggerLazy: Lazy<TrainingIntentHandler> = inject()
    private val analyticsLazy: Lazy<StopMapper> = inject()
    private val appConfigLazy2: Lazy<TimeUtilsKt> = inject()

    val uiStateFlow: MutableState<TrainingOnlyState> =
        mutableStateOf(TrainingOnlyState())

    /**
     * Starts Consumed. Fired(Unit) asks the collector to open the lessons, and
     * consumeLaunchTraining puts it back to Consumed so the request is acted on once.
     */
    val eventChannel = MutableStateFlow<ConsumableState<*>>(ConsumableState.Consumed)

    /**
     * Supplies the token, app name, id, caller package and return URI. These are read when states
     * and results are built, so it must hold the caller's data before that.
     */
    var intentInfo = IntentInfo()

    /**
     * Only announcements that were unseen when loaded. While it is non-empty, no automatic
     * response is sent to the caller.
     */
    internal val unseenAnnouncements = arrayListOf<Announcement>()

    /**
     * Background job from doAfterAuth. It is cancelled once a final response is scheduled or a
     * load fails.
     */
    private var loadJob: Job? = null

    fun onBackArrowPressed() {
        val newConfig = navigatorLazy.value
        newConfig.setMode()
    }

    /**
     * Gives the state its own list of copied items, so later additions to unseenAnnouncements
     * don't show in a state already published.
     */
    internal fun snapshotAnnouncements() = unseenAnnouncements.map { it.copy() }

    internal fun handleTrainingSessions(sessions: PaginatedResult<List<SessionAndTrainingModule>>) {
        when (sessions) {
            is PaginatedSuccess -> {
                val todoItems = sessions.data.map {
                    TrainingItem(
                        id = it.trainingModule.id,
                        title = getStringRes(R.string.dashboard_training),
                        moduleTitle = it.trainingModule.moduleTitle,
                        completed = it.sessionCompleted
                    )
                }

                val trainingsDone = sessions.data.count { it.sessionCompleted }
                // With 3 sessions of which 3 are completed, this is true. An empty list also gives
                // 0 == 0, but the empty-list branch below is checked first.
                val allTrainingsDone = sessions.data.size == trainingsDone

                // Order matters. Unread announcements hold back any automatic result, then no
                // sessions gives the no-trainings error, then all completed gives the completed
                // result. Open trainings give null, and the user carries on.
                val trainingIntentResponse = when {
                    unseenAnnouncements.isNotEmpty() -> null
                    sessions.data.isEmpty() -> TrainingIntentResponse.fromNoTrainingsError(intentInfo.token)
                    allTrainingsDone -> TrainingIntentResponse.fromTrainingsCompleted(intentInfo.token)
                    else -> null
                }

                var trainingOnlyState = TrainingOnlyState(
                    appName = intentInfo.appName,
                    response = trainingIntentResponse,
                    todoItems = todoItems,
                    trainingsDone = trainingsDone,
                    trainingsToDo = sessions.data.size,
                    announcements = snapshotAnnouncements(),
                    announcementInFocus = if (unseenAnnouncements.size == 1) unseenAnnouncements.first() else null
                )

                // A non-null response shows a 5-second countdown and is then posted back
                // automatically.
                if (trainingIntentResponse != null) {
                    launchMain {

                        // Count down once per second before handing the result back to the calling app
                        var redirectCountdown = TimeUnit.SECONDS.toMillis(5)
                        setUiState(trainingOnlyState.copy(redirectTime = redirectCountdown))

                        // Starting at 5000 ms, this ticks five times and the last state shows 0
                        // before the response is posted.
                        while (redirectCountdown > 0) {
                            delay(1000)
                            redirectCountdown -= 1000
                            setUiState(trainingOnlyState.copy(redirectTime = redirectCountdown))
                        }

                        // Holds the same non-null response chosen above. The event name carries
                        // its status name.
                        trainingOnlyState.response?.let {
                            messageBus.logNamedEvent("training_only_status_${it.status.name}")
                            postStatus(it)
                        }
                    }

                    loadJob?.cancel()
                } else {
                    setUiState(trainingOnlyState)
                }

                // Open trainings and no announcement left to read
                if (!allTrainingsDone && unseenAnnouncements.all { it.seen }) {
                    messageBus.logNamedEvent("training_being_prepared")
                    eventChannel.tryEmit(ConsumableState.Fired(Unit))
                }
            }
            else -> {
                // Any result other than PaginatedSuccess is reported as a training load error, and
                // the background job stops.
                showLoadError(TrainingIntentResponse.fromLoadTrainingError(intentInfo.token))
                loadJob?.cancel()
            }
        }
    }

    internal fun showLoadError(trainingIntentResponse: TrainingIntentResponse) {
        timber.log.Timber.w("Error with training -> ${trainingIntentResponse.status}")
        // The error state keeps only the app name and the response, so no checklist or
        // announcements are shown.
        setUiState(TrainingOnlyState(appName = intentInfo.appName, response = trainingIntentResponse))
    }

    internal fun setUiState(data: TrainingOnlyState) { uiStateFlow.value = data }

    /**
     * Wraps the response in an envelope addressed from this app to the caller's package, stamped
     * with the current date-time. The result is the finish-activity event carrying that JSON.
     */
    fun postStatus(status: TrainingIntentResponse) {

        val intentData = TrainingIntentData(
            id = intentInfo.id,
            from = "com.talsatro.android",
            timestamp = appConfigLazy2.value.currentDateTime().toString(),
            to = intentInfo.fromPackage,
            message = status
        )

        // The adapter is built for the parameterized type because the envelope is generic and its
        // type argument is not known at runtime.
        val jsonData = analyticsLazy.value.moshi
            .adapter<TrainingIntentData<TrainingIntentResponse>>(
                Types.newParameterizedType(TrainingIntentData::class.java, TrainingIntentResponse::class.java)
            )
            .toJson(intentData)

        timber.log.Timber.d("Training status posted -> $jsonData")

        // ACTION_VIEW is restricted to the caller's package, with returnUri as data typed
        // text/json. The same JSON is placed under two extra keys.
        finishChannel.tryEmit(
            BaseViewModel.FinishActivityData(
                Intent(Intent.ACTION_VIEW).apply {
                    `package` = intentInfo.fromPackage
                    setDataAndType(intentInfo.returnUri, "text/json")
                    putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.talsatro.android"))
                    putExtra("com.descartes.mobilelink.extra.IPC", jsonData)
                    putExtra("com.talsatro.android.extra.IPC", jsonData)
                }
            )
        )
    }

    /** The start screen's button: opens the lessons (TrainingOnlyActivity collects [eventChannel]). */
    fun startTrainingPressed() {
        eventChannel.tryEmit(ConsumableState.Fired(Unit))
    }

    /** The lesson launch was handled; a restarted collector must not open it again. */
    fun consumeLaunchTraining() {
        eventChannel.value = ConsumableState.Consumed
    }

    /** The error screen's exit button: the result goes back to the calling app. */
    fun readyToExitApp(response: TrainingIntentResponse) = postStatus(response)

    /**
     * Set by doAfterAuth and used to start the tracking session.
     */
    private var driver: Driver? = null

    internal var trainingSessions: PaginatedResult<List<SessionAndTrainingModule>>? = null

    suspend fun doAfterAuth() {
        val driverRaw = driverUseCaseLazy.value.fetchFirst()
        // The first driver result is read as a success and its data kept, which may be null.
        driver = (driverRaw as PaginatedSuccess<*>).data as Driver?

        val customers = customerUseCaseLazy.value.refresh()

        // A null customer passes the training check below, gets Pendo turned off and skips
        // announcements.
        val customerRaw = customers.data as Customer?

        if (customerRaw != null && customerRaw.isTrainingEnabled() != true) {
            // Only a loaded customer whose training flag is not exactly true ends the flow here,
            // with a config error.
            showLoadError(TrainingIntentResponse.fromCustomerConfigError(intentInfo.token))
            return
        }

        val customer = customerRaw
        // Tracking starts only when a driver was found.
        if (driver != null) {
            messageBus.setPendoEnabled(customerRaw?.isPendoEnabled() == true)
            messageBus.startSession(customer = driver!!.customer, driverId = driver!!.driverId, driver!!.user)
        }

        // Only the first value emitted by the announcements stream is used.
        if (customer?.isAnnouncementsEnabled() == true) {
            val announcementsStream = announcementRepoLazy.value.listenToRepo()
            when (val r = announcementsStream.first()) {
                is PaginatedSuccess -> {
                    timber.log.Timber.d(r.data.joinToString { "Announcement id ${it.id}" })
                    unseenAnnouncements.addAll(r.data.filter { it.seen.not() })
                }
                // A failed load leaves the list empty, so the trainings are not held back.
                is FailRepoRes -> Unit
            }
        } else {
            timber.log.Timber.w("Announcements not enabled by customer")
        }

        // Started only after the announcement list is filled, so any training result handled
        // afterwards sees the full list.
        loadJob = launchIo {
            ListenToTrainingsRoutine(this@TrainingOnlyViewModel).run()
        }
    }
}
