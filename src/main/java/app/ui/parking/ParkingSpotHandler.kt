package app.ui.parking

import androidx.compose.runtime.State

/** A screen model that may offer the parking spot of the stop the driver reached. */
interface ParkingSpotOffer {
    val parkingSpotOffered: State<Boolean>
}
