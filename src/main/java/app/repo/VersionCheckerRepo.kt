/*
 * Holds the server's version-check response in memory, refetching it when none is held or the last
 * successful fetch is stale.
 */
package app.repo

import com.talsatro.base.api.models.auth.VersionCheckResponse
import com.talsatro.base.config.AppConfig
import app.api.ApiResponse
import app.api2.apiCall
import app.manager.TimeUtilsKt
import app.support3.AnonPreferences
import org.koin.core.component.inject
import java.time.OffsetDateTime

class VersionCheckerRepo() : MemoryRepo<VersionCheckResponse>() {
    private val preferences: TimeUtilsKt by inject()
    private val appConfig: AppConfig by inject()
    val session3: AnonPreferences by inject()
    /**
     * MIN is earlier than any real time minus 12 hours, so the first check always counts as stale.
     */
    private var lastChecked = OffsetDateTime.MIN

    override suspend fun performApiCall(): ApiResponse<VersionCheckResponse> =
        apiCall { api.checkVersion() }

    // Refreshes when nothing is cached yet or the last successful check is older than 12 hours.
    suspend fun shouldRefreshCache() {
        if (state.value.data == null || lastChecked.isBefore(preferences.currentDateTime().minusHours(12))) {
            val result = refresh()
            if (result.isSuccess) {
                // The time is stamped only on success, so a failed refresh is retried on the next
                // call.
                lastChecked = preferences.currentDateTime()
            }
        }
    }
}
