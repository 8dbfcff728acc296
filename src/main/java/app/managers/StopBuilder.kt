/*
 * Keeps one draft Stop that is built from a PDF417 scan, from a map point with its
 * reverse-geocoded address, or by loading an existing stop, then edited and committed. Each edit
 * replaces the draft with a copy rather than changing it in place. A draft has to be created or
 * loaded before the update and commit methods are called, because they do nothing useful while it
 * is null. Observers follow the draft through stopLiveData.
 */
package app.managers

import androidx.lifecycle.MutableLiveData
import app.map.state.GCLatLng
import app.alrilio.repo.AddStopJob
import app.alrilio.repo.AlriLioRepo
import app.support2.nextLocalId
import com.talsatro.base.api.models.MarkerShape
import com.talsatro.base.api.models.PointLocation
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import com.talsatro.base.scanner.PDF417Scan

class StopBuilder(private val repository: StopUpdateHandler) {

    /**
     * Receives the draft on every point or coordinate update, and on scan creation only when the
     * caller asks; it can receive null.
     */
    val stopLiveData = MutableLiveData<Stop?>()
    /**
     * Holds the stop as it was loaded; the draft in stop is a separate copy, so edits made through
     * copy() leave this one as it was.
     */
    var fetchedStop: Stop? = null
    var stop: Stop? = null

    suspend fun createStopFromScan(scan: PDF417Scan, updateLiveData: Boolean) {
        val minId = fetchMinimumId()
        // With no AlriLioRepo the stop gets route id 0.
        val routeId = repository.routeService?.routeId ?: 0L

        stop = Stop(
            id = minId,
            alriLioId = routeId,
            navigationSequence = 0,
            stopType = StopType.DELIVERY,
            recipientStreet = scan.getRecipientStreet(),
            recipientCity = scan.getRecipientCity(),
            recipientZip = scan.getRecipientZip(),
            recipientState = scan.getRecipientState(),
            recipientName = scan.getRecipientName(),
            packageTrackingNumbers = scan.trackingNumber?.let { listOf(it) } ?: emptyList(),
            markerShapeValue = MarkerShape.CIRCLE.value
        )

        if (updateLiveData) {
            stopLiveData.postValue(stop)
        }
    }

    suspend fun createStopFromAddress(latLng: GCLatLng, address: ReverseGeoAddress): Long {
        val minId = fetchMinimumId()
        val routeId = repository.routeService?.routeId ?: 0L

        stop = Stop(
            id = minId,
            alriLioId = routeId,
            navigationSequence = 0,
            stopType = StopType.DELIVERY,
            latitude = latLng.lat,
            longitude = latLng.lng,
            recipientStreet = address.recipientStreet,
            recipientStreet2 = address.recipientStreet2,
            recipientCity = address.recipientCity,
            recipientZip = address.recipientZip,
            recipientState = address.recipientState,
            markerShapeValue = MarkerShape.CIRCLE.value
        )
        // Returns the same id that was assigned to the draft.
        return minId
    }

    /**
     * Both stop creators use this id, which nextLocalId derives from the smallest id the stops DAO
     * holds.
     */
    private suspend fun fetchMinimumId(): Long {
        val minimumId =
            repository.routeService?.stopsDao?.getMinimumId()
        // When there is no repo or DAO, the id is whatever nextLocalId gives for null.
        return nextLocalId(minimumId)
    }

    fun commitStop() {
        val editedStop = stop ?: return
        // Existing stops go through the handler. Added stops are inserted by an AddStopJob on IO,
        // which is skipped when there is no AlriLioRepo.
        if (!editedStop.isAddedStop) {
            repository.replaceStop(editedStop)
        } else {
            repository.routeService?.let {
                it.config.applicationLaunchOnIO { AddStopJob(it, editedStop).run() }
            }
        }
    }

    suspend fun loadStopById(stopId: Long) {
        fetchedStop = repository.routeService?.loadStop(stopId)
        // Copying keeps fetchedStop as it was loaded; a null load clears both fields.
        stop = fetchedStop?.copy()
    }

    fun updatePointLocation(latLng: GCLatLng) {
        // Sets stopLocation, not latitude and longitude; with no draft, stop stays null and null
        // is posted.
        stop = stop?.copy(
            stopLocation = PointLocation.build(latLng.lat, latLng.lng),
            persistLocation = true
        )
        stopLiveData.postValue(stop)
    }

    fun updateCoordinates(latLng: GCLatLng) {
        // Sets latitude and longitude, leaving stopLocation as it was; both update methods mark
        // the location to be persisted.
        stop = stop?.copy(latitude = latLng.lat, longitude = latLng.lng, persistLocation = true)
        stopLiveData.postValue(stop)
    }
}
