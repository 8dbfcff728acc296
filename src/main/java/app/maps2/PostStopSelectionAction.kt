/*
 * Finds the focused stop among the manager's route stops and emits a session event listing its
 * stop item first, followed by the stops at the same location. It then emits an action event built
 * by StopMarker.toStopItem for that stop.
 */
package app.maps2

import com.talsatro.base.api.models.Stop
import app.api2.SettingsHolder
import K6.i5_2
import app.admin.StopMapper
import app.manager.DriverSettingsRepository

class PostStopSelectionAction(val manager: AllRoutesManager) {
    suspend fun post() {
        val focusedStops: Iterable<Stop> = pc.t_2.G0(manager.routeStops)
        // If no stop matches focusedStopId, the function returns without emitting either event.
        val focusedStop = focusedStops
            .find { it.id == manager.focusedStopId } ?: return

        val firstStopList = Yd.h_2.Y.addAll(
            i5_2.b(arrayOf(StopMapper.toStopItem(focusedStop, null, null, false, false, false, false, 639)))
        )

        // Other stops sharing the selected stop's location
        val sameLocationStops = focusedStops
            .filter {
                // Requires equal coordinates and a different id, so the focused stop is never
                // listed twice; for example, three stops at one address give one leading item and
                // two followers.
                it.googleLatLng == focusedStop.googleLatLng && it.id != focusedStop.id
            }
        val builder = Yd.h_2.Y.w()
        for (stop in sameLocationStops) {
            builder.add(StopMapper.toStopItem(stop, null, null, false, false, false, false, 639))
        }
        val remainingStops = builder.build()

        manager.sessionEvents.emit(firstStopList.addAll(remainingStops))
        manager.actionEvents.emit(
            StopMarker.toStopItem(
                focusedStop,
                manager.appContext.value,
                manager.focusedStopId,
                -1L,
                DriverSettingsRepository.DriverSettings(),
                manager.settingsStore.value.current(),
                SettingsHolder.settings()
            )
        )
    }
}
