package app.ui.parking

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** A screen model that may offer the parking spot of the stop the driver reached. */
interface ParkingSpotOffer {
    val parkingSpotOffered: State<Boolean>
}

/** Offers the parking spot while [offer] says so: navigate there or dismiss. */
@Composable
fun ParkingSpotHandler(offer: ParkingSpotOffer, onNavigateToParkingSpot: () -> Unit, onDismiss: () -> Unit) {
    if (!offer.parkingSpotOffered.value) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Parking spot") },
        confirmButton = {
            TextButton(onClick = { onDismiss(); onNavigateToParkingSpot() }) { Text("NAVIGATE") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("DISMISS") } },
    )
}
