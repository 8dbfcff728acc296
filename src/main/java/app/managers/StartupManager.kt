/*
 * Loads the driver session at startup by refreshing the driver, the customer and the preferences
 * store in order, then starting a long series of dependent services. A state flow marks a run in
 * progress: it is exposed as `repository` and makes overlapping calls return early. A Firebase
 * Performance trace is kept in the shared trace registry under one key, and both the failure path
 * and the `finally` block remove and stop it. The companion's `loadWorkedShift` refreshes the
 * worked-shift caches in a fixed order.
 */
package app.managers

import app.api2.startOfDay
import app.announcements.FailRepoRes
import app.announcements.SessionAndTrainingRepo
import app.manager.DataSource
import app.manager.DarkModeManager
import app.manager.ManagedService
import app.manager.OrderedMapHolder
import app.manager.RemoteConfigManager2
import app.manager.RouteController
import app.manager.StartupResult
import app.manager.WorkedShiftManager
import app.manager.start
import app.mydrive.StopSelectionManager
import app.preferences.PreferencesDataStore
import app.repo.CachedRepo.Companion.refreshCache
import app.repo.CustomerDVIRRepo
import app.repo.CustomerPreferenceRepo
import app.repo.CustomerRepo
import app.repo.CustomerTerminalsRepo
import app.repo.DriverRepo
import app.repo.VehiclesRepo
import app.repo.WorkedShiftBreaksRepo
import app.repo.WorkedShiftsRepo
import app.repo.PreviousWorkedShiftsRepo
import app.repo.DriverDVIRRepo
import app.support3.TimeFormatter
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import messaging2.MessagingRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.location.here.HereManager
import org.koin.core.qualifier.named
import push.PushManager
import timber.log.Timber

/**
 * Runs the startup tasks that load the driver session.
 */
class StartupManager : DataSource, KoinComponent {

  /**
   * These are plain Koin `Lazy` holders rather than `by` delegates, so readers must use `.value`
   * to resolve the instance.
   */
  internal val authRepository = inject<SessionAndTrainingRepo>()
  internal val driverStore = inject<CustomerDVIRRepo>()
  internal val customerStore = inject<VehiclesRepo>()
  internal val shiftStore = inject<DriverDVIRRepo>()
  private val driverLoader by inject<CustomerRepo>()
  private val driverRepository by inject<DriverRepo>()
  // Managers
  private val syncScheduler by inject<UserNotificationSync>()
  private val locationTracker by inject<RequiredTaskManager>()
  private val notificationManager by inject<MyDriveDataSource>()
  private val analyticsTracker by inject<PickupMonitorManager>()
  private val sessionMonitor by inject<WorkedShiftManager>()
  private val pushRegistrar by inject<WindowAlarmFactory>()
  private val appLifecycle by inject<UiLockingManager>()
  private val crashReporter by inject<SessionFactory>()
  internal val configLoader = inject<DarkModeManager>()

  internal val cacheStore = inject<CustomerTerminalsRepo>()
  private val workedShiftStore by inject<WorkedShiftsRepo>()
  private val preferenceStore by inject<WorkedShiftBreaksRepo>()
  private val shiftTimeStore by inject<PreviousWorkedShiftsRepo>()
  internal val tokenStore = inject<CustomerPreferenceRepo>()

  private val traceRegistry by inject<OrderedMapHolder>()
  private val customerPreferences by inject<PreferencesDataStore>()

  /**
   * True only while `performStartupTasks` is running; reset on every exit path.
   */
  private val loadingState = MutableStateFlow(false)
  override val repository get() = loadingState

  companion object {
    /**
     * Worked shifts are refreshed first because `findLastOpenWorkedShift` reads that cache.
     * `since` must be set before refreshing previous shifts: an open shift started at 14:30 makes
     * them load from 00:00 that day. With no open shift, previous shifts are not refreshed, but
     * breaks always are.
     */
    suspend fun loadWorkedShift(manager: StartupManager) = with(manager) {
      workedShiftStore.refreshCache()
      val savedShift = workedShiftStore.findLastOpenWorkedShift()
      if (savedShift != null) {
        shiftTimeStore.since = savedShift.start.startOfDay
        shiftTimeStore.refreshCache()
      }
      preferenceStore.refreshCache()
    }
  }

  override suspend fun performStartupTasks(): StartupResult {
    // A call made while a run is active does nothing and reports LOADING.
    if (loadingState.value) return StartupResult.LOADING

    // Reuses a trace already in the registry, or creates a new one. It is stored under the same
    // key so later cleanup can find it.
    val traces = traceRegistry.traces
    val trace1 = traces["performStartupTasks"]
      ?: FirebasePerformance.getInstance().newTrace("performStartupTasks")
    trace1.start()
    traces["performStartupTasks"] = trace1
    loadingState.value = true

    // Shared abort path for the three load steps: it logs, clears the stored driver, clears the
    // loading flag and stops the trace.
    suspend fun handleLoadFailure(entityName: String) {
      with(Timber) {
        e(message = "Startup -> Failed to load $entityName")
      }

      // Clears the locally stored driver.
      driverRepository.driverDao.deleteData()
      loadingState.value = false
      traceRegistry.traces.remove("performStartupTasks")?.stop()
    }

    // Each load step runs only if the previous one succeeded; the first failure returns its own
    // error.
    val driverResult = driverRepository.refresh()
    if (driverResult is FailRepoRes) {
      handleLoadFailure("driver")
      return StartupResult.DRIVER_LOAD_ERROR
    }

    val result1 = driverLoader.refresh()
    if (!result1.isSuccess) {
      handleLoadFailure("customer")
      return StartupResult.CUSTOMER_LOAD_ERROR
    }

    // A preferences failure reports the same result as a customer failure.
    val startedCustomerPreferences = customerPreferences.start()
    if (!startedCustomerPreferences.isSuccess) {
      handleLoadFailure("preferences for driver")
      return StartupResult.CUSTOMER_LOAD_ERROR
    }

    // The `finally` block clears the flag and stops the trace even if a start call throws. The
    // exception then propagates, so SUCCESS means every call returned.
    try {
      StartupTasksCoroutine(this).performStartupTasks()
      get<RemoteConfigManager2>().start()
      get<List<ManagedService>>(named("driver_session")).forEach { it.start() }
      get<PushManager>().start()
      // These are only resolved from Koin, not started; `get` alone makes Koin create the
      // instance.
      get<MessagingRepo>()
      get<StopWindowManager>()
      get<HereManager>()
      get<PermissionManager>().start()
      sessionMonitor.start()
      syncScheduler.start()
      locationTracker.start()
      notificationManager.start()
      get<StopSelectionManager>().also { it.start() }
      analyticsTracker.start()
      pushRegistrar.start()
      crashReporter.start()
      appLifecycle.start()
      get<RouteController>().start()
      TimeFormatter.start()
    } finally {
      loadingState.value = false
      traceRegistry.traces.remove("performStartupTasks")?.stop()
    }
    return StartupResult.SUCCESS
  }
}
