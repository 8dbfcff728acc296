package app.managers

import androidx.lifecycle.A
import app.map.state.GeoLatLng
import app.alrilio.repo.AddStopJob
import app.alrilio.repo.AlriLioRepo
import app.support2.normalizeLong
import com.talsatro.base.api.models.MarkerShape
import com.talsatro.base.api.models.PointLocation
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import com.talsatro.base.scanner.PDF417Scan

/**
 * Holds one stop being built or edited. `stop` is the working value, and commitStop writes it
 * back.
 */
class StopBuilder(private val repository: StopUpdateHandler) {

    val stopLiveData = A<Stop>()
    private var fetchedStop: Stop? = null
    var stop: Stop? = null

    suspend fun createStopFromScan(scan: PDF417Scan, updateLiveData: Boolean) {
        val minId = fetchMinimumId()
        // With no AlriLioRepo the stop gets route id 0.
        val routeId = (repository.alriLioRepo as AlriLioRepo?)?.routeId ?: 0L

        stop = Stop(
            id = minId,
            routeId = routeId,
            sequence = 0,
            stopType = StopType.DELIVERY,
            address1 = scan.recipientStreet,
            city = scan.recipientCity,
            zip = scan.recipientZip,
            state = scan.recipientState,
            name = scan.recipientName,
            suiteId = 1,
            trackingNumbers = scan.trackingNumber?.let { listOf(it) } ?: emptyList(),
            markerShape = MarkerShape.CIRCLE.value
        )

        // Only this path publishes to stopLiveData, and only when updateLiveData is true.
        if (updateLiveData) {
            stopLiveData.k(stop)
        }
    }

    suspend fun createStopFromAddress(latLng: GeoLatLng, address: ReverseGeoAddress): Long {
        val minId = fetchMinimumId()
        val routeId = (repository.alriLioRepo as AlriLioRepo?)?.routeId ?: 0L

        stop = Stop(
            id = minId,
            routeId = routeId,
            sequence = 0,
            stopType = StopType.DELIVERY,
            latitude = latLng.lat,
            longitude = latLng.lng,
            address1 = address.getRecipientStreet(),
            address2 = address.getRecipientStreet2(),
            city = address.getRecipientCity(),
            zip = address.getRecipientZip(),
            state = address.getRecipientState(),
            suiteId = 1,
            markerShape = MarkerShape.CIRCLE.value
        )
        // The caller receives the same id that was assigned to the new stop.
        return minId
    }

    private suspend fun fetchMinimumId(): Long {
        val minimumId =
            (repository.alriLioRepo as AlriLioRepo?)?.getStopsDao()?.getMinimumId()
        // When there is no repo or DAO, the id is whatever normalizeLong gives for null.
        return minimumId.normalizeLong()
    }

    fun commitStop() {
        // Does nothing when no stop has been created or loaded.
        val editedStop = stop ?: return
        // Existing stops go through the handler. Added stops are inserted by an AddStopJob on IO,
        // which is skipped when there is no AlriLioRepo.
        if (!editedStop.isAddedStop) {
            repository.replaceStop(editedStop)
        } else {
            (repository.alriLioRepo as AlriLioRepo?)?.let {
                it.coroutineConfig.applicationLaunchOnIO(AddStopJob(it, editedStop))
            }
        }
    }

    suspend fun loadStopById(stopId: Long) {
        fetchedStop = (repository.alriLioRepo as AlriLioRepo?)?.loadStop(stopId)
        // Edits replace `stop`, so fetchedStop keeps the loaded value.
        stop = fetchedStop?.copy()
    }

    fun updatePointLocation(latLng: GeoLatLng) {
        stop = stop?.copy(
            location = PointLocation.build(latLng.lat, latLng.lng),
            isManual = true
        )
        // Publishes even when `stop` is null.
        stopLiveData.k(stop)
    }

    fun updateCoordinates(latLng: GeoLatLng) {
        // Sets latitude and longitude, not `location`. Both update paths mark the stop as manually
        // placed.
        stop = stop?.copy(latitude = latLng.lat, longitude = latLng.lng, isManual = true)
        stopLiveData.k(stop)
    }
}
