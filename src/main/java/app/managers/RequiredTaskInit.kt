package app.managers

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun RequiredTaskManager.requiredTaskInit() {
    val boundsChannel = googleMapsHandler.value.resultChannel
    val state = hereStatusManager.value.state
    val runningState = locationManager.value.runningState
    // Nothing is published until all three sources emit once; hasShownRationale() is read per emission,
    // so its changes alone publish nothing.
    combine(
        boundsChannel,
        state,
        runningState,
    ) { boundsEvent, state, runningState ->
        RequiredTaskManager.InitSnapshot(
            hasShownRationale = googleMapsHandler.value.hasShownRationale(),
            permissions = boundsEvent,
            hereConsent = state,
            locationRunning = runningState,
        )
    }.collect { snapshot ->
        initState.value = snapshot
    }
}
