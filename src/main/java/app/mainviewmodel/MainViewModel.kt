package app.mainviewmodel

import app.R
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.drawer2.DrawerInfoState
import app.drawer.ResourceActionHandler
import app.manager.LogoutManagerBase
import app.manager.RouteController
import app.manager.TimeUtilsKt
import app.manager.WorkedShiftManager
import app.managers.DefaultExceptionHandler
import app.managers.PermissionManager
import app.managers.PickupNotificationEvent
import app.managers.RationaleShownReader
import app.managers.RequiredTaskManager
import app.managers.RequiredTaskManager.RequiredTask
import app.managers.UploadLocationManager
import app.managers.UserNotificationSync
import app.mydrive.StopSelectionManager
import app.notifications2.EventBuffer
import app.notifications2.TimestampedItem
import app.repo.CustomerPreferenceRepo
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.resources.DrawerViewModel
import app.resources.LaunchScreenInfo
import app.settings.SettingsEvent
import app.ui.compose2.BannerState
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.buttons
import app.ui.compose2.createDialogState
import app.utils.RestrictedAccess
import com.talsatro.android.ui.here.ConsentNoticeActivity
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.utils.extensions.createEventFlow
import com.talsatro.ui.training.LessonActivity
import app.inspection.showDvirRequired
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import location.ForegroundLocationManager
import location.provider.LocationProviderChangedReceiver
import org.koin.core.component.inject
import com.google.android.gms.common.api.ResolvableApiException

/**
 * State of the driver's main screen: drawer header and menu, the required-task banner and
 * prompts, sticky notifications, break and shift dialogs, and the screens it launches.
 * Most of the work is done by the coroutine and lambda classes of this package.
 */
class MainViewModel : DrawerViewModel() {

    /** What the drawer menu shows and which items are enabled. */
    data class MenuState(
        val showPermissions: Boolean = false,
        val restrictedAccess: RestrictedAccess = RestrictedAccess(),
        val isTimeCardEnabled: Boolean = true,
        val isGPSDisabled: Boolean = false,
        val isDvirEnabled: Boolean = true,
        val isAnnotationsEnabled: Boolean = false,
    )

    val driverRepo = inject<DriverRepo>()
    val customerRepo = inject<CustomerRepo>()
    val customerPreferences = inject<CustomerPreferenceRepo>()
    val requiredTaskManager = inject<RequiredTaskManager>()
    val permissionManager = inject<PermissionManager>()
    val locationProvider = inject<LocationProviderChangedReceiver>()
    val stopsDaoLazy = inject<StopsDao>()
    val timeProvider = inject<TimeUtilsKt>()
    val stickyEvents = inject<EventBuffer>()
    val foregroundLocationManager: ForegroundLocationManager by inject()
    val userModeSwitcher: LogoutManagerBase by inject()
    val routeController: RouteController by inject()
    private val workedShiftManager: WorkedShiftManager by inject()
    private val stopSelectionManager: StopSelectionManager by inject()
    private val terminalManager = inject<DefaultExceptionHandler>()

    /** Started with the main screen: the periodic location upload. */
    val locationSync: UploadLocationManager by inject()
    /** Started with the main screen: the periodic pull of user notifications and messages. */
    val messageSync: UserNotificationSync by inject()

    /** Started with the main screen: its task flow feeds the menu, banner and prompts. */
    val shiftTracker: RequiredTaskManager get() = requiredTaskManager.value

    val menuState = MutableStateFlow(MenuState())
    val drawerInfo = MutableStateFlow<DrawerInfoState?>(null)
    val bannerState = MutableStateFlow<BannerState?>(null)
    val currentTask = MutableStateFlow(RequiredTask.NONE)
    var isRequiredTaskNone = true
    var allowDriverDismissBreak = true
    var showPickupAlerts = true

    /** Set once the dashboard has logged its first show. */
    var rememberedFlag = false

    val dialogState = mutableStateOf<DialogBuilder?>(null)
    val stickyNotification = mutableStateOf<TimestampedItem?>(null)
    val stickyNotifications = LinkedHashMap<Long, TimestampedItem>()

    val closeDrawerEvents = createEventFlow<Unit>()
    val closeAppEvents = createEventFlow<Unit>()
    val openDriveEvents = createEventFlow<Unit>()
    val openMessagesEvents = createEventFlow<Unit>()
    val openManifestEvents = createEventFlow<Unit>()
    val settingsEvents = createEventFlow<SettingsEvent>()

    /** Location settings that the user can fix from a system dialog. */
    val resolutionEvents = SingleLiveEvent<ResolvableApiException>()

    private var breakJob: Job? = null
    private var observersJob: Job? = null

    /** Starts the menu, preference, location-status and sticky-notification collectors once. */
    fun startObservers() {
        if (observersJob != null) return
        // The analytics session of the signed-in driver, as the manager's overview starts it.
        launchIo { app.resources.launchAnalytics(this@MainViewModel) }
        observersJob = viewModelScope.launch {
            launch { MainInitCoroutine(this@MainViewModel).invoke() }
            launch { PreferenceInitCoroutine(this@MainViewModel).invoke() }
            launch { StatusCollectCoroutine(this@MainViewModel).invoke() }
            launch { StickyNotificationCoroutine(this@MainViewModel).invoke() }
        }
    }

    fun refreshMenu() {
        launchIo {
            customerRepo.value.refresh()
            driverRepo.value.refresh()
        }
    }

    fun onResumed() {
        foregroundLocationManager.startServiceIfNeeded("main resumed")
    }

    fun onCustomerLoaded(customer: Customer?) {
        logCustomer(customer)
    }

    override fun openDrawer() {
        launchMain { app.resources.openDrawer(this@MainViewModel) }
    }

    /** Opens My Drive with the stop selected. */
    fun selectStop(stopId: Long) {
        stopSelectionManager.selectStop2(stopId)
        openDriveEvents.tryEmit(Unit)
    }

    fun setBusy(busy: Boolean) {
        if (!busy) progressState.value = null
    }

    fun dismissDialog() {
        progressState.value = null
    }

    fun showAlert(title: String, message: String, isCancelable: Boolean = true) {
        progressState.value = DialogBuilder().apply {
            this.title = title
            this.message = message
            this.allowDismiss = isCancelable
        }
    }

    // Required-task prompts (MainCompose)

    /** Records that the rationale was shown, then opens the permission explanation. */
    fun launchPermissionRationale() {
        launchIo { RationaleShownReader(permissionManager.value).run() }
        popChannel.tryEmit(LaunchScreenInfo(activityClass = PermissionExplanationActivity::class, code = 5001))
    }

    fun launchHereConsent() {
        popChannel.tryEmit(LaunchScreenInfo(activityClass = ConsentNoticeActivity::class, code = 5002))
    }

    fun launchPreDVIR() {
        showDialog(getStringRes(R.string.inspection_pre_required), DVIRType.PRE, dismissible = false)
    }

    fun launchPostDVIR() {
        showDialog(getStringRes(R.string.inspection_post_required), DVIRType.POST, dismissible = true)
    }

    /** A shift from an earlier day is still open: the review screen ends it. */
    fun promptEndShiftNoPrework() {
        settingsEvents.tryEmit(SettingsEvent.ExitEvent)
    }

    /** At the terminal with every stop done: the review screen ends the shift. */
    fun promptEndShift() {
        settingsEvents.tryEmit(SettingsEvent.ExitEvent)
    }

    /** Shows the DVIR dialog whose positive button starts the inspection. */
    fun showDialog(message: String, dvirType: DVIRType = DVIRType.PRE, dismissible: Boolean) {
        progressState.value = createDialogState(
            DvirDialogBuilder(message, getStringRes(R.string.dvir_required_title), dismissible, this, dvirType)
        )
    }

    fun completeDVIRPressed(type: DVIRType) {
        showDvirRequired(this, type)
    }

    /** Closes the prompt and opens the inspection of [dvirType]. */
    fun createDVIR(dvirType: DVIRType) {
        progressState.value = null
        launchDvir(this, dvirType)
    }

    fun onDvirResultWithNotification() {
        createDVIR(DVIRType.POST)
    }

    /** [data] is what the activity started under [requestCode] returned. */
    fun onActivityResult(requestCode: Int, data: Intent) {
        when (requestCode) {
            4001 -> DvirResultLambda(this, 1).invoke(data)
            // The explanation closed: the permissions are checked again, with them that the rationale was shown.
            5001 -> { permissionManager.value.checkResults(); refreshMenu() }
            5002 -> refreshMenu()
        }
    }

    /** A review closed without ending the shift snoozes the end-of-shift prompt. */
    fun onWorkedShiftReviewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            refreshMenu()
        } else if (currentTask.value == RequiredTask.END_SHIFT) {
            requiredTaskManager.value.postponeEndShift()
        }
    }

    // Shift, break and start work

    suspend fun startWork(startWork: Boolean) = coroutineScope {
        StartWorkPressedAction(this@MainViewModel, startWork).invoke(this)
    }

    /**
     * Customers can require work to start inside the route's terminal geofence; away from it the
     * driver is told so and the shift does not start. [startWork] skips the check.
     */
    fun validateTerminalGeofence(startWork: Boolean): Boolean {
        val status = terminalManager.value.terminalState.value
        if (startWork || customer?.isPreworkGeofenceRestricted() != true || terminalManager.value.terminal == null ||
            status == DefaultExceptionHandler.TerminalStatus.ENTERED ||
            status == DefaultExceptionHandler.TerminalStatus.ENTERED_AND_STOPS_COMPLETE
        ) {
            return true
        }
        progressState.value = createDialogState {
            titleRes = R.string.start_work_outside_terminal_title
            messageRes = R.string.start_work_outside_terminal_message
            buttons { addDefaultNegativeAction(R.string.ok) }
        }
        return false
    }

    suspend fun validatePreviouslyOpenedShifts(): Boolean =
        workedShiftManager.syncManifest() == null

    suspend fun startShift() {
        workedShiftManager.setDarkMode(true)
        refreshMenu()
    }

    fun startTraining() {
        popChannel.tryEmit(LaunchScreenInfo(activityClass = LessonActivity::class, code = 3001))
    }

    /** Shows the break dialog with a countdown to [breakEnd]. */
    fun setBreakEndMillis(breakEnd: OffsetDateTime) {
        breakJob?.cancel()
        val dialog = DialogBuilder().apply { DialogActions(0, Duration.ZERO, this@MainViewModel).invoke(this) }
        breakJob = viewModelScope.launch { showBreakDialogLambda(breakEnd, dialog) }
    }

    suspend fun endOfBreak() {
        endBreak(false)
    }

    suspend fun endBreak(automatic: Boolean) {
        breakJob?.cancel()
        breakJob = null
        progressState.value = null
        // Ended by the driver, the break ends on the backend too: the stored end names it.
        if (!automatic) workedShiftManager.syncBreak(workedShiftManager.refreshManifest())
        // The stored break end is cleared, so no break shows as pending.
        workedShiftManager.saveBreak(-1L)
        messageBus.track(if (automatic) "timecard_break_ended" else "timecard_break_ended_manually")
    }

    fun cancelEditMode() {
        progressState.value = null
    }

    fun onOfflineMapsDownload() {
        messageBus.track("offline_maps_download")
        progressState.value = null
    }

    fun onOfflineMapsLater() {
        progressState.value = null
    }

    // Sticky notifications and pickups

    fun showStickyNotification(timestampMillis: Long) {
        stickyNotification.value = stickyNotifications[timestampMillis]
    }

    fun dismissStickyNotification(item: TimestampedItem) {
        stickyNotifications.remove(item.timestampMillis)
        stickyNotification.value = stickyNotifications.values.lastOrNull()
    }

    fun handleStickyAction(item: TimestampedItem, actionId: Int) {
        ResourceActionHandler(this).invoke(item, actionId)
    }

    suspend fun showPickupAlert(event: PickupNotificationEvent) {
        ShowPickupNotificationAction(this, event).invoke(viewModelScope)
    }
}
