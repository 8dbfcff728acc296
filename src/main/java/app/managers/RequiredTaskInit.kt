package app.managers

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun RequiredTaskManager.requiredTaskInit() {
    val boundsChannel = googleMapsHandler.value.boundsChannel
    val state = hereStatusManager.value.state
    val runningState = locationManager.value.runningState
    // Nothing is published until all three sources emit once; hasSession() is read per emission,
    // so its changes alone publish nothing.
    combine(
        boundsChannel,
        state,
        runningState,
    ) { boundsEvent, state, runningState ->
        RequiredTaskManager.InitSnapshot(
            boundsHasSession = googleMapsHandler.value.hasSession(),
            boundsEvent = boundsEvent,
            hereState = state,
            runningState = runningState,
        )
    }.collect { snapshot ->
        initState.value = snapshot
    }
}
