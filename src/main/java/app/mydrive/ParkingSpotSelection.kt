/*
 * Wires parking spot selection into a composable. A stop emitted on the view model's scope flow is
 * stored in the injected manager and triggers navigation, and a busy flag seen during composition
 * calls onDismiss.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.ViewModelEventEffect as viewModelEventEffect
import org.koin.compose.koinInject
import app.parkingspots.ParkingSpotManager

@Composable
fun HandleParkingSpotSelection(
    viewModel: AbsStopsViewModel,
    onNavigateToParkingSpot: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    val driverSettingsManager: ParkingSpotManager = koinInject()

    viewModelEventEffect(
        sideEffectFlow = viewModel.scope,
        action = StopSelectionCollector(
            driverSettingsManager = driverSettingsManager,
            onDone = onNavigateToParkingSpot,
            viewModel = viewModel
        )
    )

    if (driverSettingsManager.isBusy.value) {
        // Resetting the flag right after onDismiss keeps a later recomposition from dismissing
        // again.
        onDismiss()
        driverSettingsManager.isBusy.value = false
    }
}
