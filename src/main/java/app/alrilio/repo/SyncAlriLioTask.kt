/*
 * Synchronously replaces the route's stored stops: drops those whose id is not kept, then inserts
 * the fetched stops and record.
 */
package app.alrilio.repo

import com.talsatro.base.api.models.AlriLioAndStops

class SyncAlriLioTask(
    private val repo: SimpleAlriLioRepo,
    private val alriLioAndStops: AlriLioAndStops,
    private val packageIdsToKeep: LinkedHashSet<Long>
) : Runnable {
    override fun run() {
        repo.stopsDao.syncGetStopsFromRoute(repo.routeId).forEach {
            // An empty keep set removes every stop of the route.
            if (!packageIdsToKeep.contains(it.id)) {
                repo.stopsDao.syncDelete(*arrayOf(it))
            }
        }

        repo.stopsDao.syncInsert(alriLioAndStops.stops)
        repo.alriLioDao.syncInsert(*arrayOf(alriLioAndStops.alriLio))
    }
}
