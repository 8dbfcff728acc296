/*
 * Base view model for the stop-list screens. At creation it loads a reorder flag, the customer and
 * the available routes. Through AlriLioCollector it keeps stops and alriLio in step with the route
 * flow. It turns stop actions (attempt, deliver, scan, call) into analytics events, a delivery
 * radius check, repository updates and dialogs posted to progressState or errorState. The actions
 * read stops and currentGCLocation, so listenToAlriLio and launchStopsRefresh must have run first.
 * Confirm dialogs end in updateRouteStops or persistStops, which launch their jobs through the
 * route service's IO launcher. Subclasses hook in through stopsName, onStopsUpdated and the open
 * no-op listener methods.
 */
package app.mydrive

import android.content.Intent
import androidx.core.net.toUri
import app.bottomsheet.AnnotationAction
import app.bottomsheet.AnnotationDisplay
import com.talsatro.base.utils.extensions.createEventFlow
import app.api2.doOnMain
import app.dao.GeofenceResult
import app.dao.LocationInfoDao
import app.data.StopDataManager
import app.location.distanceTo
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.manager.TimeUtilsKt
import app.managers.MyDriveManager
import app.managers.StopBuilder
import app.managers.StopUpdateHandler
import app.maps2.MapSettingsRepo
import app.maps2.MapViewSetting
import app.maps2.StopMarkers
import app.maps2.StopMarkers.markerTypeFor
import app.api2.SettingsHolder
import app.map.mapper.toMapMarkerInfo
import app.map.mapper.toNumberMarkerInfo
import map.marker.MarkerFactory
import app.map.marker.MarkerInfo
import app.navigation.ui.Destination
import app.repo.AvailableRoutesRepo
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.RepoResource
import app.repo.collectAll
import app.resources.LaunchScreenInfo
import app.alrilio.repo.DeleteStopsJob
import app.alrilio.repo.transferStops
import androidx.compose.runtime.mutableStateOf
import android.telephony.PhoneNumberUtils
import app.ui.compose2.ButtonType
import timber.log.Timber
import app.ui.stops.StopSelectionListener
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopInfo
import app.ui.compose2.TerminalStopDisplay
import app.ui.compose2.createDialogState
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import com.talsatro.android.R
import com.talsatro.android.ui.pod.PODActivity
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.AlriLio
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopFilterConfig
import com.talsatro.ui.BaseViewModel
import com.talsatro.ui.BaseViewModel.UserFeedback
import java.time.OffsetDateTime
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Implements StopSelectionListener. The final overrides (selectStop, setQuery, scrollToStop,
 * removeStop) hold the shared action logic, so subclasses change their behaviour only through
 * stopsName and the open hooks.
 */
abstract class AbsStopsViewModel : BaseViewModel(), StopSelectionListener {
    /** The screen's name in analytics and logs: "Manifest", "Stops", "Navigation" or My Drive's. */
    open val stopsName: String = "MyDrive"

    /**
     * Each action's when block maps this value to an event name. Any name other than "Manifest",
     * "Stops" or "Navigation" falls through to the my_drive_ events.
     */
    override fun getStopName(): String = stopsName

    val scope = createEventFlow<Stop>()
    /**
     * Starts true and is replaced by the first allowReorder value. ensureReady returns false while
     * it is true and stops exist.
     */
    private val isRefreshing = mutableStateOf(true)

    private val sessionManager by inject<DriverRepo>()
    private val customerRepo by inject<CustomerRepo>()
    internal val locationProvider by inject<LocationInfoDao>()
    val tripRepo by inject<StopUpdateHandler>()
    /**
     * Resolved eagerly with get, unlike the lazily injected fields around it. showStopAlert reads
     * its UI state.
     */
    private val routeStateMachine = get<MyDriveManager>()
    val stopCache by inject<StopBuilder>()
    val stopTracker by inject<StopSelectionManager>()
    private val routeSync by inject<DriverSettingsRepository>()
    private val routeSyncRepo by inject<AvailableRoutesRepo>()
    private val remoteConfig by inject<RemoteConfigManager2>()
    val locationRepo by inject<MapSettingsRepo>()
    private val routeLocation by inject<TimeUtilsKt>()
    private val navigationState by inject<StopDataManager>()

    internal val isLoading = MutableStateFlow(false)

    var customer: Customer? = null
    lateinit var stops: List<Stop>
    /**
     * Set by each successful emission that carries data. The terminal branch of onRouteSelected
     * reads it.
     */
    lateinit var alriLio: AlriLio

    /**
     * Read only after hasGCLocation confirms it is initialized. isWithinDeliveryRadius measures
     * from its latLng.
     */
    lateinit var currentGCLocation: GeofenceResult
    /**
     * The !! and the cast mean a read before StopDataManager holds a DriverSettings value throws.
     * awaitLocationUpdates waits for that value to load.
     */
    val driverConfig: DriverSettingsRepository.DriverSettings
        get() = navigationState.value!! as DriverSettingsRepository.DriverSettings
    /**
     * Reads the camera state again on every access, so each marker built in onRouteSelected gets
     * the current camera.
     */
    val location2: MapViewSetting
        get() = locationRepo.cameraState()
    /**
     * Stays empty until the fetch in init completes. Until then openMoveConfirmation finds no
     * route and returns.
     */
    var availableRoutes: List<AvailableRoute> = emptyList()

    init {
        // The two launches run independently, so customer and availableRoutes can be filled in
        // either order.
        launchIo {
            val allowReorder = sessionManager.listenToFirstAllowReorder()
            // The Compose state is written on the main dispatcher; customer is then assigned from
            // the IO coroutine.
            withContext(Dispatchers.Main) {
                isRefreshing.value = allowReorder
            }
            // Until this assignment customer is null, and isWithinDeliveryRadius falls back to a
            // 200 radius.
            customer = customerRepo.collectAll().data
        }
        launchIo {
            val availableRoutes = routeSyncRepo.fetchFirst()
            // Replaces the whole list in one assignment, sorted by route name.
            this@AbsStopsViewModel.availableRoutes = availableRoutes.data.sortedWith(RouteNameComparator())
        }
    }

    /**
     * All three conditions must hold. An empty list, or a missing location, counts as having no
     * stops.
     */
    fun hasStops() = this::stops.isInitialized && hasGCLocation() && stops.isNotEmpty()

    /** Whether the route day's stops have been read (stops is set by the first emission). */
    val stopsLoaded get() = this::stops.isInitialized

    fun hasGCLocation(): Boolean = this::currentGCLocation.isInitialized

    /**
     * Waits for StopDataManager to load, so driverConfig is readable in block, then collects the
     * route flow for as long as the coroutine lives. Each call starts another collector.
     */
    fun listenToAlriLio(block: suspend CoroutineScope.() -> Unit) {
        launchIo {
            awaitLocationUpdates()
            tripRepo.routeFlow.collect(AlriLioCollector(this@AbsStopsViewModel, block))
        }
    }

    open fun onStopsUpdated() {}

    /**
     * Attempt action: logs the event, then acts only when the id is in stops and the stop passes
     * the radius check. Otherwise nothing is changed.
     */
    final override fun selectStop(id: Long) {
        val screenName = when (getStopName()) {
            "Manifest" -> "manifest_attempted"
            "Stops" -> "my_drive_stop_list_attempted"
            "Navigation" -> "navigation_attempted"
            else -> "my_drive_attempted"
        }

        messageBus.logNamedEvent(screenName)

        Timber.i("attemptedPressed($id)")
        val stop = stops.find { it.id == id }

        if (stop != null) {
            // The copy carrying the attempt time is used only for the radius check and the alert.
            // markAttempted gets the unchanged stop.
            val stopWithCompletedTime = stop.copy(deliveryAttempted = OffsetDateTime.now())
            if (isWithinDeliveryRadius(stopWithCompletedTime)) {
                // The tracker is told before the stop is marked attempted. scrollToStop uses the
                // reverse order.
                stopTracker.onTimeChanged(id, this.driverConfig)
                Timber.i("Passed radius check")
                tripRepo.markAttemptedDelivery(stop, null)
                onStopsUpdated()
                showStopAlert(stopWithCompletedTime, R.string.dialog_iv_attempted)
            }
        }
    }

    /**
     * The query is dialled as a phone number. Nothing is checked about it beyond what
     * normalizeNumber strips out.
     */
    final override fun setQuery(query: String) {
        val screenName = when (getStopName()) {
            "Manifest" -> "manifest_phone"
            "Stops" -> "my_drive_stop_list_phone"
            "Navigation" -> "navigation_phone"
            else -> "my_drive_phone"
        }


        messageBus.logNamedEvent(screenName)
        val ctx = context
        // normalizeNumber removes separators and converts letters to digits, so "(555) 123-4567"
        // becomes "5551234567".
        val phone = PhoneNumberUtils.normalizeNumber(query)
        // build intent
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phone".toUri()
        // Needed because the start comes from the view model's context, which need not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // check that there is something that can handle the intent
        if (intent.resolveActivity(ctx.packageManager) != null) {
            Timber.i("Start phone activity: $phone")
            ctx.startActivity(intent)
        }
    }

    /**
     * Builds the navigation destination from two parts: the stop list to route through, and the
     * markers to draw.
     */
    override fun onRouteSelected(displayable: StopInfo): Destination {
        val stopDestination = if (displayable is StopDisplay) {

            // With the RESET filter, StopMarkers chooses the companion stops; the selected stop is
            // appended after them.
            val stopMarkers = StopMarkers.filterStops(
                stops,
                selectedStop = displayable,
                settings = driverConfig,
                genId = stopTracker.getNextStopId(),
                filterConfig = StopFilterConfig.RESET,
                null
            )

            stopMarkers + arrayListOf(displayable)
        } else {
            // Terminal and other displays route to themselves alone.
            arrayListOf(displayable)
        }

        val stopInfo: List<MarkerInfo> = when (displayable) {
            is StopDisplay -> {
                val config = remoteConfig.hereConfig
                var shownCount = 0

                // shownCount changes inside the filter, so which later stops are kept depends on
                // the order of stops. AlriLioCollector sorts them by navigation sequence.
                stops
                    .filter {
                        // Keep the focused stop, the next open stops up to the configured count and nearby unflagged stops
                        if (it.id == displayable.id) {
                            true
                        } else if (shownCount < config.nextStopsToShowCount && it.navigationSequence > displayable.seq && !it.isCompleted()) {
                            shownCount++
                            true
                        } else {
                            // Flagged addresses are never kept by proximity, however close they
                            // are.
                            !it.addressFlagged && displayable.location.distanceTo(it.googleLatLng) <= config.stopsWithinMetersToShow
                        }
                    }
                    .flatMap { stop ->
                        val stopType = markerTypeFor(
                            stop,
                            driverConfig.manualMode,
                            displayable.id == stop.id
                        )
                        // Each kept stop yields up to two markers, a map marker and a number
                        // marker. Null results are dropped.
                        listOfNotNull(stop.toMapMarkerInfo(context, stopType, driverConfig, location2, SettingsHolder.settings, displayable.id == stop.id), stop.toNumberMarkerInfo(stopType))
                    }
            }

            is TerminalStopDisplay -> {
                // Empty when the route or its terminal is null.
                listOfNotNull(alriLio.route?.terminal?.let { MarkerFactory.createTerminalMarker(it, false) })
            }

            else -> {
                emptyList()
            }
        }

        // Copied into an ArrayList because Destination takes that type.
        return Destination(ArrayList(stopDestination), stopInfo)
    }

    /**
     * Deliver action: the same flow as selectStop, with delivered events and the dropped message.
     */
    final override fun scrollToStop(id: Long) {
        val screenName = when (getStopName()){
            "Manifest" -> "manifest_delivered"
            "Stops" -> "my_drive_stop_list_delivered"
            "Navigation" -> "navigation_delivered"
            else -> "my_drive_delivered"
        }

        messageBus.logNamedEvent(screenName)


        Timber.i("deliverPressed($id)")
        val stop = stops.find { it.id == id }
        if (stop != null) {
            Timber.d("stop found")
            // Same flow as selectStop, but the copy carries the delivered time. Here the stop is marked
            // before the tracker is told.
            val stopWithCompletedTime = stop.copy(delivered = OffsetDateTime.now())
            if (isWithinDeliveryRadius(stopWithCompletedTime)) {
                Timber.i("Passed radius check")
                tripRepo.markDelivered(stop, null)
                stopTracker.onTimeChanged(id, this.driverConfig)
                onStopsUpdated()
                showStopAlert(stopWithCompletedTime, R.string.dialog_iv_dropped)
            }
        }
    }

    /**
     * Returns true at once when there are no stops. Returns false while isRefreshing is true.
     * Otherwise it posts a one-button warning dialog and returns true.
     */
    fun ensureReady(): Boolean {
        if (!hasStops()) return true
        if (isRefreshing.value) return false

        progressState.value = DialogBuilder(
            titleRes = R.string.dialog_iv_warning,
            buttons = listOf(
                DialogButtonBuilder(
                    textRes = R.string.dialog_ok,
                    type = ButtonType.POSITIVE
                )
            )
        )

        return true
    }

    override fun showStops(item: AnnotationDisplay, boolean: Boolean) {}

    override fun onStopRemoved(stopDisplay: StopDisplay) {
        // Default no-op
    }

    override fun onRouteChanged(stopDisplay: StopInfo) {}

    override fun onStopChanged(stopDisplay: StopDisplay) {
        // Default no-op
    }

    open fun onStopInfoLongPressed(display: StopInfo) {}

    /**
     * Example: selected {1,2,3}, where stop 2 is completed and 3 is not in stops. With
     * onlyIncomplete the count is 1; without it the count is 3, unknown ids included.
     */
    fun showSelectedStopsDialog(selectedStops: Set<Long>, onlyIncomplete: Boolean) {
        val selectedStopIds: Collection<Long> = if (!onlyIncomplete) {
            selectedStops
        } else {
            stops
                .filter { selectedStops.contains(it.id) && !it.isCompleted() }
                .map { it.id }
        }

        val selectedStopCount = selectedStopIds.size

        progressState.value =
            createDialogState(RouteCountDialog(this, selectedStopCount, selectedStopIds))
    }

    fun attemptSelectedStops(selectedStops: Set<Long>) {
        // Keeps only the selected stops that are already completed. When there are none, the count
        // dialog is shown for the whole selection instead.
        val selectedStopsInfo = stops.filter { selectedStops.contains(it.id) && it.isCompleted() }

        if (selectedStopsInfo.isEmpty()) {
            showSelectedStopsDialog(selectedStops, false)
            return
        }
        progressState.value = createDialogState(
            AnnotationAction(
                this,
                selectedStopsInfo,
                selectedStops,
                1
            )
        )
    }

    fun deliverSelectedStops(selectedStops: Set<Long>) {
        // Same split as attemptSelectedStops, but the empty case falls back to the delivered
        // confirmation.
        val selectedStopsInfo = stops.filter { selectedStops.contains(it.id) && it.isCompleted() }

        if (selectedStopsInfo.isEmpty()) {
            showDeliveredDialog(selectedStops, false)
            return
        }
        progressState.value = createDialogState(
            StopSelectionDialog(
                ArrayList(selectedStopsInfo),
                selectedStops,
                this
            )
        )
    }

    fun showDeliveredDialog(deliveredStops: Set<Long>, onlyIncomplete: Boolean) {
        // With onlyIncomplete, ids missing from stops and completed stops are dropped. Otherwise
        // the set is used as given.
        val deliverableStops = if (onlyIncomplete) {
            stops
                .filter { deliveredStops.contains(it.id) && !it.isCompleted() }
                .map { it.id }
                .toSet()
        } else {
            deliveredStops
        }

        val count = deliverableStops.size

        // The title takes the count only to pick its plural form. The message passes it twice,
        // once to pick the form and once as the format argument.
        progressState.value = DialogBuilder(
            title = context.resources.getQuantityString(
                R.plurals.dialog_stops_marked_completed,
                count
            ),
            message = context.resources.getQuantityString(
                R.plurals.dialog_alert_drop_complete_message,
                count,
                count
            ),
            buttons = listOf(
                DialogButtonBuilder(
                    textRes = R.string.dialog_cancel,
                    type = ButtonType.NEGATIVE
                ),
                DialogButtonBuilder(
                    textRes = R.string.dialog_confirm,
                    type = ButtonType.POSITIVE,
                    onPress = PersistStopsAction(this, deliverableStops)
                )
            )
        )
    }

    /**
     * Asks to confirm moving the selected stops to the route picked in the route dialog
     * (RouteCountDialog); confirming transfers them to that route.
     */
    fun openMoveConfirmation(selectedStops: Collection<Long>) {
        // Reads the option picked in the dialog now shown; -1 when none is picked. When no route
        // id matches, it returns and the current dialog stays.
        val routeId = progressState.value?.selectedOption?.value ?: -1
        val route = availableRoutes.find { it.id.toInt() == routeId } ?: return
        // Only ids found in stops are moved, so the count shown can be smaller than the selection.
        val toMove = stops.filter { selectedStops.contains(it.id) }
        progressState.value = createDialogState {
            title = route.name
            message = context.resources.getQuantityString(R.plurals.dialog_alert_drop_complete_message, toMove.size, toMove.size)
            buttons {
                addDefaultNegativeAction(R.string.dialog_cancel)
                // Confirming passes the chosen route's id and the filtered stops to
                // updateRouteStops.
                addPositiveAction(R.string.dialog_confirm) { updateRouteStops(route.id, toMove) }
            }
        }
    }

    suspend fun awaitLocationUpdates() {
        // Suspends until StopDataManager has loaded, the precondition for driverConfig.
        navigationState.awaitLoaded()
    }

    override fun setStopSelected(stopDisplay: StopDisplay, selected: Boolean) {}

    open fun updateRouteStops(currentAlriLio: Long, newDay: List<Stop>) {
        // A route id of -1 means no route was chosen, and a null route service means there is
        // nothing to run the job on. In both cases the call does nothing.
        if (currentAlriLio != -1L) {
            val routeFacade = tripRepo.routeService
            if (routeFacade != null) {
                routeFacade.config.applicationLaunchOnIO {
                    // Only stop ids are handed over; the transfer runs on the route service's IO
                    // launcher.
                    transferStops(
                        currentAlriLioId = currentAlriLio,
                        repo = routeFacade,
                        stopIdsToTransfer = newDay.map { it.id }
                    )
                }
            }
        }
    }

    /**
     * Returns false and shows feedback when the location is unknown or the stop is too far.
     * Callers act only on true.
     */
    fun isWithinDeliveryRadius(stop: Stop): Boolean {
        if (!hasGCLocation()) {
            messageBus.logNamedEvent("my_drive_skip_override_location_unknown")
            errorState.value =
                UserFeedback(
                    message = context.getString(R.string.dialog_iv_skip_override_location_unknowntext)
                )
            return false
        }
        // 200 is used when the customer has not loaded or has no radius. A radius of 0 turns the
        // check off.
        val customerDropRadius = customer?.deliveryCheckRadius ?: 200

        if (customerDropRadius == 0) return true
        // Example: radius 200 and a distance of 250 fail the check; a distance of 200 passes,
        // because only a strictly larger distance fails.
        val distance = currentGCLocation.latLng.distanceTo(stop.googleLatLng)

        // Distance is measured against stop.googleLatLng only. The attempt or delivered time set
        // on the copy plays no part.
        if (distance > customerDropRadius) {
            // The stop dialog receives the stop that failed the check.
            progressState.value = createDialogState(StopDialogBuilder(this, stop))
            return false
        }

        return true
    }

    /**
     * id is a string resource shown as feedback. Both action flows pass the copy that carries the
     * new timestamp.
     */
    fun showStopAlert(stop: Stop, id: Int) {
        val manager = routeStateMachine
        // Outside the EditStop state nothing happens, so no feedback is shown.
        if (manager.getUiState() is MyDriveManager.MyDriveUiState.EditStop) {
            val cache = stopCache
            // The working and the fetched stop are set to the same stop, so the builder starts with no
            // difference between them.
            cache.stop = stop
            cache.fetchedStop = stop
            cache.stopLiveData.postValue(stop)
            errorState.value = UserFeedback(getStringRes(id))
            // Editing ends only after the builder and the feedback are updated.
            manager.endEdit()
        }
    }

    open fun persistStops(orderedIds: Set<Long>) {
        // Deletes the stops whose ids are in the set; ids not found in stops are ignored.
        val toDelete = stops.filter { orderedIds.contains(it.id) }
        val routeFacade = tripRepo.routeService
        if (routeFacade != null) {
            // Nothing runs when the route service is null.
            routeFacade.config.applicationLaunchOnIO { DeleteStopsJob(repo = routeFacade, stops = ArrayList(toDelete)).run() }
        }
    }

    /**
     * Scan action: opens the proof-of-delivery screen when the stop passes the radius check.
     */
    final override fun removeStop(id: Long) {

        val screenName = when (getStopName()){
            "Manifest" -> "manifest_scan"
            "Stops" -> "my_drive_stop_list_scan"
            "Navigation" -> "navigation_scan"
            else -> "my_drive_scan_stop"
        }
        messageBus.logNamedEvent(screenName)
        // The tracker selects the id before the lookup, so it is selected even when no stop
        // matches.
        stopTracker.selectStop2(id)
        Timber.i("$screenName - > scanStopPressed($id)")
        val matchingStop = stops.firstOrNull { it.id == id }

        if (matchingStop != null) {
            if (isWithinDeliveryRadius(matchingStop)) {
                // tryEmit does not suspend; the screen launch is requested with code 2001.
                popChannel.tryEmit(LaunchScreenInfo(PODActivity::class, code = 2001))
            }
        } else {
            Timber.w("There is no currently selected stop")
        }
    }

    class RouteNameComparator : Comparator<AvailableRoute> {
        override fun compare(a: AvailableRoute, b: AvailableRoute): Int {
            // compareValues orders by the names' natural order and puts null names first.
            return compareValues(a.name, b.name)
        }
    }

    /**
     * Keeps the view model's alriLio and stops in step with the route channel, then runs the
     * caller's block on the main thread for every emission.
     */
    class AlriLioCollector(
        private val outer: AbsStopsViewModel,
        private val block: suspend CoroutineScope.() -> Unit,
    ) : FlowCollector<RepoResource<AlriLioAndStops>> {
        /**
         * A successful emission replaces alriLio and the sorted stops, a failed one only empties
         * stops, and both then run the block.
         */
        override suspend fun emit(value: RepoResource<AlriLioAndStops>) {
            if (value.isSuccess) {
                val alriLioAndStops: AlriLioAndStops? = value.data
                if (alriLioAndStops != null) {
                    outer.alriLio = alriLioAndStops.alriLio
                    if (alriLioAndStops.stops.isEmpty()) {
                        outer.stops = emptyList<Stop>()
                    }
                    outer.stops = alriLioAndStops.stops.sortedWith(StopNavigationComparator())
                }
            } else {
                // A failed emission clears the stops but keeps the previous alriLio. A successful
                // emission with null data changes neither.
                outer.stops = emptyList<Stop>()
            }
            // The block runs on the main thread after the fields are assigned, so it sees the new
            // stops.
            doOnMain { block() }
        }
    }

    /**
     * Keeps currentGCLocation at the newest stored location, which the delivery radius check
     * reads. Until one arrives, stop actions report the location as unknown.
     */
    fun launchStopsRefresh() = listenToAlriLioUpdates(this)

    companion object {
        // Lets Java callers reach it as a static method. The view model's launchIo runs the
        // location loop on IO, and the empty lambda adds no work per update.
        @JvmStatic
        fun listenToAlriLioUpdates(viewModel: AbsStopsViewModel) {
            // The first commit's block (AlriLioUpdatedBlock) is in no file: each fix only keeps the location.
            viewModel.launchIo { ListenToLocationCoroutine2(viewModel) {}.run() }
        }
    }
}
