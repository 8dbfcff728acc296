package app.managers

import app.announcements.SessionAndTrainingRepo
import app.location.here.HereConsentStatus
import app.location.here.HereConsentManager
import app.manager.RemoteConfigManager2
import app.manager.WorkedShiftManager
import app.repo.CustomerRepo
import app.repo.DriverRepo
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import location.LocationManager2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Works out the one task the driver must complete before using the app (permissions, shifts,
 * training, route, inspections, HERE consent) and publishes it on [taskFlow].
 * [requiredTaskInit] keeps [initState] (permissions, rationale and consent) up to date, and
 * [initRequiredTasks] evaluates the tasks in priority order.
 */
class RequiredTaskManager : KoinComponent {

    /**
     * Ordinals are read by MainCompose (prompts) and MyNotificationHandler (messages allowed for
     * PERMISSION_REQUIRED, PRE_WORK_MODE and NONE), so the order matters.
     */
    enum class RequiredTask {
        PERMISSION_RATIONALE,
        PERMISSION_REQUIRED,
        HERE_CONSENT_REQUIRED,
        END_PREV_SHIFT,
        PRE_WORK_MODE,
        TRAINING,
        NEED_ROUTE,
        DVIR,
        FAILED_DVIR,
        POST_DVIR,
        END_SHIFT,
        NONE,
        TIMECARD_NEEDS_TO_BE_STARTED,
        TIMECARD_BREAK_NEEDS_TO_BE_STOPPED,
        STOP_NEEDS_TO_BE_SELECTED,
    }

    /** What the drawer does when a restricted item is pressed. */
    enum class Task { NONE, RESTRICTED, BLOCKING }

    data class InitSnapshot(
        val hasShownRationale: Boolean,
        val permissions: PermissionManager.PermissionWrapper,
        val hereConsent: HereConsentStatus,
        val locationRunning: Boolean,
    )

    data class DriverCustomerInfo(
        val needsRoute: Boolean,
        val preworkModeEnabled: Boolean,
        val isShiftStarted: Boolean,
        val isClockOutPostponed: Boolean,
        val workedShiftEnabled: Boolean,
    )

    internal val googleMapsHandler = inject<PermissionManager>()
    internal val hereStatusManager = inject<HereConsentManager>()
    internal val locationManager = inject<LocationManager2>()
    internal val driverRepo = inject<DriverRepo>()
    internal val customerRepo = inject<CustomerRepo>()
    internal val workedShiftManager = inject<WorkedShiftManager>()
    internal val sessionAndTrainingRepo = inject<SessionAndTrainingRepo>()
    internal val remoteConfig = inject<RemoteConfigManager2>()
    internal val observeChecks = inject<DvirChecksProvider>()
    internal val exceptionHandler = inject<DefaultExceptionHandler>()
    private val config: CoroutineConfig by inject()

    /** True while the driver has postponed clocking out (see [postponeClockOut]). */
    val clockOutState = MutableStateFlow(false)

    /** Permissions, rationale and HERE consent; null until all three sources have emitted. */
    val initState = MutableStateFlow<InitSnapshot?>(null)

    internal val requiredTaskFlow = MutableStateFlow<RequiredTask?>(null)

    /** The pending task; emits once the first evaluation is done. */
    val taskFlow: Flow<RequiredTask> = requiredTaskFlow.filterNotNull()

    /** The DVIR checks that produced the current inspection task, or null. */
    var lastChecks: DvirChecksProvider.DVIRChecks? = null

    var fetchJob: Job? = null
    var syncJob: Job? = null

    /** Starts both evaluations; a second call restarts them. */
    fun start() {
        fetchJob?.cancel()
        syncJob?.cancel()
        syncJob = config.applicationLaunchOnIO { requiredTaskInit() }
        fetchJob = config.applicationLaunchOnIO { initRequiredTasks() }
    }

    /** Hides END_SHIFT for 15 minutes. */
    fun postponeEndShift() {
        clockOutState.value = true
        config.applicationLaunchOnIO { postponeClockOut() }
    }

    internal suspend fun emitCheckTask(checks: DvirChecksProvider.DVIRChecks, task: RequiredTask) {
        lastChecks = checks
        requiredTaskFlow.emit(task)
    }
}
