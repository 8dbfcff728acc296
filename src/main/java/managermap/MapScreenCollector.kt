package managermap

import app.maps.RefreshOnMainContinuation
import app.screen.ScreenEvent

/**
 * Queues a refresh of the map on the main thread.
 */
internal class MapScreenCollector(
    private val screen: ManagerMapViewModel,
) : suspend (ScreenEvent) -> Unit {
    /**
     * The event itself is ignored; every event queues one more refresh, and nothing here skips a
     * refresh that is already pending.
     */
    override suspend fun invoke(event: ScreenEvent) {
        val controller = screen.mapController
        controller.pendingUpdates.add(RefreshOnMainContinuation(controller, null))
    }
}
