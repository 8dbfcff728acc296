/*
 * Loads the inspection setup for one DVIR type and turns it into the list state the inspection
 * screen draws. The init block runs on the IO dispatcher and reads only the repository's first
 * result. On success it logs a pre-trip start event for PRE inspections, stores the vehicles and
 * the required DVIR sorted by name, then builds the display state. On failure it shows an error
 * and asks the activity to finish. Both displayData and submit read vehicles and customerDVIR, so
 * they need that successful load to have finished.
 */
package app.belrovan

import analytics.AnalyticsEvent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.api2.createConflatedChannel
import app.api2.doOnMain
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.Vehicle
import com.talsatro.base.api.models.dvir.CustomerDVIR
import com.talsatro.base.api.models.dvir.DVIRDataType
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.BaseViewModel
import events.EventQueue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.launch
import app.manager.DriverLogManager
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.repo.InspectionSetup
import app.repo.UserRepository
import resources.R

class DVIRViewModel(val type: DVIRType) : BaseViewModel() {
    /**
     * Set in init, sorted by display name; reading it before the load succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vehicles: List<Vehicle>
    /**
     * A copy of the loaded required DVIR with its points sorted by name; a null point list stays
     * null.
     */
    lateinit var customerDVIR: CustomerDVIR

    val displayState = mutableStateOf(DVIRState(emptyList()))
    // true opens the signature pad once every required point has a value; false closes it after
    // the upload
    val showSignature = createConflatedChannel<Boolean>()
    // true while a save press is checked; DvirScreen covers the screen with a loading overlay
    val saveEnabled = MutableStateFlow(false)
    // The dispatchers, for the screen's save and signature coroutines
    val coroutineConfig: CoroutineConfig
        get() = dispatchers

    /**
     * The DVIR type is passed to the injected repository, so each type gets its own setup.
     */
    val dvirRepository by inject<InspectionSetup> { parametersOf(type) }
    val driverRepository by inject<UserRepository>()
    /**
     * Entered text, keyed by customer inspection point id; displayData copies each value into its
     * item, or null when none is stored.
     */
    val textValuesById = linkedMapOf<Long, String>()
    /**
     * Every displayData call logs one analytics event per id in this set, so each save press logs
     * the flagged points again.
     */
    val invalidPointIds = linkedSetOf<Long>()
    val eventTracker by inject<DriverLogManager>()
    val events = EventQueue()

    init {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // first() takes a single emission, so later repository updates are not shown.
            val result = dvirRepository.listenToRepoSuspend().first()
            if (result.isSuccess) {
                if (type == DVIRType.PRE) {
                    eventTracker.logEvent(DriverEventType.BEGAN_PRE_DVIR)
                }

                // The !! assumes a successful result always carries data.
                result.data!!.apply {
                    this@DVIRViewModel.vehicles = this.vehicles.sortedWith(VehicleNameComparator())
                    customerDVIR =
                        this.requiredCustomerDIVR.copy(customerInspectionPoints = this.requiredCustomerDIVR.customerInspectionPoints?.sortedWith(
                            InspectionPointNameComparator()
                        ))
                }
                displayData()
            } else {
                // The coroutine runs on the IO dispatcher, so the error state is switched to the
                // main thread before it is set.
                doOnMain {
                    errorState.value =
                        UserFeedback(context.getString(R.string.dvir_loading_failed), true)
                }
                finishChannel.emit(FinishActivityData(null))
            }
        }
    }

    /**
     * Ends a save press: the points are shown again, so a required point left empty is now
     * flagged, and the loading overlay is lifted.
     */
    suspend fun submit() {
        displayData()
        saveEnabled.value = false
    }

    private suspend fun displayData() {
        val carPairs = vehicles.map { it.displayName to it.id }
        var inspectionPointList = emptyList<InspectionListItem>()
        // A null point list leaves inspectionPointList empty, so the screen shows no items.
        customerDVIR.customerInspectionPoints?.let { inspectionPoints ->
            inspectionPointList = inspectionPoints.map { customerInspectionPoint ->
                val inspectionPoint = customerInspectionPoint.inspectionPoint
                val pointInvalid = invalidPointIds.contains(customerInspectionPoint.id)

                if (pointInvalid) {
                    messageBus.logEvent(
                        AnalyticsEvent(
                            bundleOf("content_type" to inspectionPoint.inspectionPointName),
                            "inspection_invalid_form_element"
                        )
                    )
                }

                // A vehicle-selection point offers every loaded vehicle as a (displayName, id)
                // pair. Other points offer their own list items as (textValue, id) pairs, or an
                // empty list when they have none.
                val listItems = if (inspectionPoint.dataType == DVIRDataType.VEHICLE_SELECTION) {
                    carPairs
                } else {
                    inspectionPoint.listItems?.map { it.textValue to it.id }
                }

                InspectionListItem(
                    customerInspectionPoint.id,
                    inspectionPoint.inspectionPointName,
                    inspectionPoint.dataType,
                    listItems ?: emptyList(),
                    textValuesById[customerInspectionPoint.id],
                    pointInvalid
                )
            }
        }
        // The state is replaced as a whole on the main thread, so Compose redraws from one
        // consistent list.
        doOnMain { displayState.value = DVIRState(inspectionPointList) }
    }

    /**
     * Orders vehicles by displayName using compareValues, giving ascending natural order.
     */
    private class VehicleNameComparator : Comparator<Vehicle> {
        override fun compare(o1: Vehicle, o2: Vehicle): Int {
            return compareValues(o1.displayName, o2.displayName)
        }
    }
}
