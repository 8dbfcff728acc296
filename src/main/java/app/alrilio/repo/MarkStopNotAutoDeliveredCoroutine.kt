/*
 * Removes this stop's auto-delivered record, matched by stop id plus the repo's current driver and
 * route.
 */
package app.alrilio.repo

import com.talsatro.base.api.models.Stop

class MarkStopNotAutoDeliveredCoroutine(
    private val repo: AlriLioRepo,
    private val stop: Stop
) {

    suspend operator fun invoke() {
        repo.autoDeliveredStopDao.deleteAutoDeliveredStop(stop.id, repo.driverId, repo.routeId)
    }
}
