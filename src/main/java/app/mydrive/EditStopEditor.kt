package app.mydrive

import app.managers.StopBuilder
import app.map.state.GCLatLng
import app.map.state.GeoLatLng
import com.talsatro.base.api.models.PointLocation

/**
 * Moves the stop being edited on the map (the editor's stop) to [latLng]: its coordinates and
 * point location, marked as placed by hand, as a long press on the map moves it.
 */
fun StopBuilder.setStopLocation(latLng: GeoLatLng) {
    updateCoordinates(GCLatLng(latLng.lat, latLng.lng))
    updatePointLocation(GCLatLng(latLng.lat, latLng.lng))
}

/** Gives the stop being edited a delivery spot (its door location) at [latLng]. */
fun StopBuilder.setDeliverySpot(latLng: GeoLatLng) {
    stop = stop?.copy(doorLocation = PointLocation.build(latLng.lat, latLng.lng), persistLocation = true)
    stopLiveData.postValue(stop)
}
