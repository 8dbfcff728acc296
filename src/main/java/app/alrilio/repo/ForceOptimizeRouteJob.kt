/*
 * Asks the server to re-optimize the current route, but no more often than the remote-config timer
 * allows. The time of the last successful request is kept in preferences, one key per route.
 */
package app.alrilio.repo

import app.api2.apiCall
import app.api2.formatTemporal
import app.api2.fromEpochMillis
import java.time.OffsetDateTime

class ForceOptimizeRouteJob(
        private val repo: AlriLioRepo,
) {
    suspend fun run() {
        val allowed = repo.remoteConfig.dashboardConfig.optimizeRouteTimer
        val prefsStore = repo.prefsStore
        val keyPrefix: String = "pref_last_requested_optimize_"
        val key = keyPrefix + repo.routeId
        var lastUpdated = prefsStore.getLong(key)
        // A missing preference reads as -1 and is treated as the epoch, so a route never requested
        // is due at once for any ordinary timer.
        if (lastUpdated == -1L)
            lastUpdated = 0L

        // With a 300-second timer and a request saved at 10:00:00, calls are skipped until after
        // 10:05:00.
        val doOptimizeCall = OffsetDateTime.now().isAfter(fromEpochMillis(lastUpdated).plusSeconds(allowed))
        println("Should do call = $doOptimizeCall lastUpdated=$lastUpdated., now=${OffsetDateTime.now().formatTemporal("yyyy-MM-dd")}, allowedUpdateInSeconds=$allowed")

        if (!doOptimizeCall)
            return

        val response = apiCall { repo.service.forceOptimizeRoute(repo.routeId) }
        if (response.isSuccessful)
            prefsStore.savePreference(key, System.currentTimeMillis())
    }
}
