/*
 * Builds and collects a reactive pipeline that picks the single required task the driver must
 * handle next. Driver, customer, shift-tracking and clock-out state are folded into a
 * DriverCustomerInfo, while pending training module ids and DVIR checks become their own
 * deduplicated flows. These are combined with initState and the exception handler's terminal
 * status. Each combined value walks a priority ladder and emits the first pending task to
 * requiredTaskFlow, or NONE. The function suspends while collection runs, and an upstream error is
 * logged, which ends the collection.
 */
package app.managers

import app.announcements.CachedRepository
import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import app.api.FailedResult
import app.logging.Logger2
import app.api.OkResult
import app.location.here.HereConsentStatus
import app.managers.RequiredTaskManager.RequiredTask
import com.talsatro.base.api.models.Driver
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal suspend fun RequiredTaskManager.initRequiredTasks() {
    // Only values of type Driver from the cached driver repository pass the filter, and needsRoute
    // is true when that driver has no route.
    val driverCustomerFlow = combine(
        CachedRepository.observeFlow(driverRepo.value).filterIsInstance<Driver>(),
        customerRepo.value.buildDefaultFlow(),
        workedShiftManager.value.trackingFlow,
        clockOutState
    ) { driver, customer, isShiftStarted, isClockOutPostponed ->
        Logger2.d(customer.data?.preworkModeEnabled.toString())
        val currentCustomer = customer.data
        // A missing customer record falls back to false for both prework mode and worked shifts.
        RequiredTaskManager.DriverCustomerInfo(
            driver.route == null,
            currentCustomer?.preworkModeEnabled ?: false,
            isShiftStarted,
            isClockOutPostponed,
            currentCustomer?.isWorkedShiftEnabled() ?: false
        )
    }.distinctUntilChanged()

    // Turns training sessions into an OkResult of module ids still to do, or into a FailedResult
    // when the repository fails.
    val trainingFlow = sessionAndTrainingRepo.value
        .createFlow(true)
        .map { it }
        .combine(remoteConfig.value.featureFlagsState) { trainings, config ->
            if (config.trainingEnabled == false) {
                // Only an explicit false flag disables trainings, so null or true lets loaded
                // sessions through.
                Logger2.w("Trainings disable by remote config")
                return@combine OkResult(emptyList<Long>())
            }
            when (trainings) {
                is PaginatedSuccess -> {
                    Logger2.d("Training triggered " + trainings.data.size)
                    // Only the modules still to take count, as the lesson takes them (FlowOperatorWrapper
                    // kind 2, UncompletedModulesCollector): the list also holds those completed today.
                    OkResult(trainings.data.filterNot { it.sessionCompleted }.map { it.trainingModule.id })
                }
                is FailRepoRes -> FailedResult(trainings.error)
            }
        }.distinctUntilChanged()

    // Passes the DVIR check state through unchanged and logs each emission, and
    // distinctUntilChanged drops repeated equal states.
    val dvirFlow = observeChecks.value.observeChecks()
        .map { checks ->
            Logger2.d("DVIR triggered")
            checks
        }.distinctUntilChanged()

    // This terminal status gates the POST_DVIR and END_SHIFT rules below.
    val terminalFlow = exceptionHandler.value.terminalState

    // combine waits until all five flows have emitted once, then re-runs this block whenever any
    // one of them emits.
    combine(
        trainingFlow,
        dvirFlow,
        initState,
        driverCustomerFlow,
        terminalFlow
    ) { trainings, checks, permissions, driverCustomerInfo, terminal ->
        if (permissions == null) return@combine
        // A null initState skips evaluation entirely, so no task is emitted until it is set.
        val preworkModeEnabled = driverCustomerInfo.preworkModeEnabled
        // syncManifest is called on every evaluation, and a non-null result counts as a shift left
        // open earlier.
        val hasPreviouslyOpenedShifts = workedShiftManager.value.syncManifest() != null
        Logger2.d(permissions.toString())
        Logger2.d("Terminal:$terminal | checks=$checks | hasShownRationale:${permissions.hasShownRationale}")
        Logger2.d("driverCustomerInfo: $driverCustomerInfo")
        Logger2.d("hasPreviouslyOpenedShifts: $hasPreviouslyOpenedShifts")
        // Tasks are checked in priority order; only the first pending one is emitted.
        if (!permissions.hasShownRationale) {
            requiredTaskFlow.emit(RequiredTask.PERMISSION_RATIONALE)
            return@combine
        }
        // This check is reached only after the rationale has been shown, and a false
        // hasNoPermission yields PERMISSION_REQUIRED.
        if (!permissions.permissions.hasNoPermission) {
            requiredTaskFlow.emit(RequiredTask.PERMISSION_REQUIRED)
            return@combine
        }
        // Outside prework mode, a customer with worked shifts and an earlier shift still open must
        // close that shift first.
        if (!preworkModeEnabled && driverCustomerInfo.workedShiftEnabled && hasPreviouslyOpenedShifts) {
            requiredTaskFlow.emit(RequiredTask.END_PREV_SHIFT)
            return@combine
        }
        // In prework mode, the shift must be started before any rule below is considered.
        if (preworkModeEnabled && !driverCustomerInfo.isShiftStarted) {
            requiredTaskFlow.emit(RequiredTask.PRE_WORK_MODE)
            return@combine
        }
        // A failed training result triggers a repository refresh and emits nothing this round.
        if (trainings !is OkResult) {
            sessionAndTrainingRepo.value.refresh()
            return@combine
        }
        // Nothing is evaluated until dvirFlow has delivered the checks.
        val checkState = checks
        val needsRoute = driverCustomerInfo.needsRoute
        Logger2.i("Checks:$checkState/terminal:$terminal")
        // From here one branch always emits: TRAINING and NEED_ROUTE also clear lastChecks, while
        // the DVIR branches go through emitCheckTask.
        if (trainings.value.isNotEmpty()) {
            lastChecks = null
            requiredTaskFlow.emit(RequiredTask.TRAINING)
        } else if (needsRoute) {
            lastChecks = null
            requiredTaskFlow.emit(RequiredTask.NEED_ROUTE)
        } else if (checkState.requiresPRE && !checkState.hasPreDVIR && !checkState.hasFailedPreDVIR) {
            emitCheckTask(checkState, RequiredTask.DVIR)
        } else if (checkState.requiresPRE && !checkState.hasPreDVIR && checkState.hasFailedPreDVIR) {
            emitCheckTask(checkState, RequiredTask.FAILED_DVIR)
        } else if (checkState.requiresPOST &&
            terminal == DefaultExceptionHandler.TerminalStatus.ENTERED_AND_STOPS_COMPLETE &&
            !checkState.hasPostDVIR
        ) {
            // POST_DVIR applies only when the terminal status is ENTERED_AND_STOPS_COMPLETE and a
            // required post-trip check is missing.
            emitCheckTask(checkState, RequiredTask.POST_DVIR)
        } else if (driverCustomerInfo.workedShiftEnabled &&
            driverCustomerInfo.isShiftStarted &&
            terminal == DefaultExceptionHandler.TerminalStatus.ENTERED_AND_STOPS_COMPLETE &&
            !driverCustomerInfo.isClockOutPostponed
        ) {
            // END_SHIFT is held back while clock-out is postponed, and postponeClockOut clears
            // that state after fifteen minutes.
            requiredTaskFlow.emit(RequiredTask.END_SHIFT)
        } else if (permissions.hereConsent == HereConsentStatus.CONSENT_NEEDED) {
            requiredTaskFlow.emit(RequiredTask.HERE_CONSENT_REQUIRED)
        } else {
            // NONE is emitted only when no earlier rule matched, including the HERE consent check.
            requiredTaskFlow.emit(RequiredTask.NONE)
        }
    }.catch { Logger2.e(it) }.distinctUntilChanged().collect()
}
