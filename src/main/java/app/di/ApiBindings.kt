/*
 * Koin module that binds schedule and notification repos, the offline-transfer DAO, KoinAccess and
 * the API service. It also defines an early-window stop filter.
 */
package app.di

import app.api.ApiModule
import app.manager.earliestTime
import app.manager.isWindowEndBetween
import app.navigation.KoinAccess
import app.repo.ScheduleEventsRepo
import app.alrilio.repo.UserNotificationRepo
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import java.time.YearMonth
import org.koin.dsl.module

internal val apiBindings = module {
    // Each request must supply a YearMonth through parametersOf and gets a new repo.
    factory { (first: YearMonth) ->
        ScheduleEventsRepo(first)
    }
    single { get<TalsaTroAnonDatabase>().offlineTransferDao() }
    factory { UserNotificationRepo() }
    factory { KoinAccess() }
    // Built on first request, after which that one reference is reused.
    single<TalsaTroApiService> {
        ApiModule.apiService.value
    }
}

/**
 * Passes null as the first bound and earliestTime as the second. The time argument is unused.
 */
internal val earlyWindowFilter: (Stop, LocalTime?) -> Boolean = { stop, _ ->
    stop.isWindowEndBetween(null, earliestTime)
}
