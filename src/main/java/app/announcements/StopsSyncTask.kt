package app.announcements

import com.talsatro.base.api.models.AlriLioAndStops

/**
 * Replaces the stored stops and route day of the repository's route, deleting stops that are no longer kept.
 */
class StopsSyncTask(
    private val repository: AlriLioRepository,
    private val alriLioAndStops: AlriLioAndStops,
    private val keptStopIds: LinkedHashSet<Long>
) : Runnable {
    override fun run() {
        repository.stopsDao.syncGetStopsFromRoute(
            repository.routeId
        )
            .forEach { stop ->
                if ((keptStopIds.contains(stop.id)).not()) {
                    repository.stopsDao.syncDelete(stop)
                }
            }

        repository.stopsDao.syncInsert(alriLioAndStops.stops)

        repository.alriLioDao.syncInsert(alriLioAndStops.alriLio)
    }
}
