/*
 * Stores the trip store's driver id and a sensor handler id on the manager. It then collects
 * repository customer updates through ShiftOnlyPolicyCollector until the coroutine is cancelled.
 */
package location

import kotlinx.coroutines.flow.cancellable

internal suspend fun LocationManager2.fetchData() {
    lastLocationTime = tripStore.value.driverId
    lastSensorTime = sensorHandler.value.getAlriLioId()
    val source = preferences.value
    source
        .listenToRepo(true)
        .cancellable()
        .collect(ShiftOnlyPolicyCollector(this))
}
