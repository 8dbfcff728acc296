package app.di

import location.provider.VehicleStatusProvider
import app.manager.earliestTime
import app.manager.isWindowEndBetween
import app.manager.noonTime
import app.repo.CustomerDVIRRepo
import app.repo.CustomerRepo
import app.repo.ScheduleShiftsRepo
import app.support3.StopMapper
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import java.time.OffsetDateTime
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Public, unlike the other binding modules here.
 */
val serviceBindings = module {
    single { get<TalsaTroAnonDatabase>().offlinePackageProofDao() }
    singleOf(::CustomerDVIRRepo)
    factory { VehicleStatusProvider(get(), get<CustomerRepo>(), get()) }
    // start and end are positional, and the types cannot catch a swap at the call site.
    factory { (start: OffsetDateTime, end: OffsetDateTime) -> ScheduleShiftsRepo(start, end) }
    single {
        StopMapper()
    }
}

internal val morningWindowFilter: (Stop, LocalTime?) -> Boolean = { stop, _ ->
    stop.isWindowEndBetween(earliestTime, noonTime)
}
