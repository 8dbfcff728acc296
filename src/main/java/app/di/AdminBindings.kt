package app.di

import app.location.here.MapPrefetcher
import app.manager.RemoteConfigManager2
import app.network.ApiStatusHolder
import app.offlinemaps.FeatureFlags
import app.repo.InspectionSetup
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.dvir.DVIRType
import org.koin.dsl.module

internal val adminBindings = module {
    single { get<TalsaTroAnonDatabase>().driverEventLogDao() }
    single<RemoteConfigManager2> { RemoteConfigManager2(get(), get(), get()) }
    // Each resolve builds a new InspectionSetup from a caller-supplied DVIRType.
    factory { (preload: DVIRType) -> InspectionSetup(preload) }
    single<MapPrefetcher> { MapPrefetcher() }
    single { FeatureFlags(config = get()) }
    factory { ApiStatusHolder(get()) }
}
