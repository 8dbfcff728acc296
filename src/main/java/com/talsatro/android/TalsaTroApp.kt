package com.talsatro.android

import androidx.room.Room
import app.BaseApplication
import app.api.ApiModule
import app.config.AppConfigImpl
import app.di.routeBindings
import app.di2.secondaryDefinitions
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.RemoteConfigManager2
import app.manager.TimeUtilsKt
import app.network.ApiStatusMonitor
import app.support3.StopMapper
import com.google.firebase.FirebaseApp
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.config.AppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The application: BaseApplication does the start-up work; this gives it the Koin modules and
 * the keys of the outside services (empty keys leave Sentry and Pendo unset).
 */
class TalsaTroApp : BaseApplication() {

    override fun onCreate() {
        // What the FirebaseInitProvider of a merged manifest does before the application starts.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    override fun onInitialize() {}

    override fun sentryDsn(): String = getString(R.string.sentry_dsn)

    override fun pendoKey(): String = getString(R.string.pendo_key)

    /**
     * The start chain's definitions. The binding modules of app.di (anonBindings, apiBindings,
     * adminBindings, coreBindings, serviceBindings), and AppModuleHolder.appModule
     * join this list as their classes come into the build (secondaryDefinitions and routeBindings are in); until then the lines
     * below stand for their entries that the built jobs use (the databases of ServiceDefinitions5/6,
     * the client of apiBindings, ModuleInitializer's DAOs). ApiStatusMonitor,
     * which every backend call looks up, is registered by none of them.
     */
    override fun koinModules(): List<Module> = listOf(routeBindings, module {
        secondaryDefinitions()
        single<AppConfig> { AppConfigImpl(androidContext()) }
        single { StopMapper() }
        single { FirebaseRemoteConfigWrapper(get()) }
        single { RemoteConfigManager2(get(), get(), get()) }
        single { Room.databaseBuilder(androidContext(), TalsaTroApiDatabase::class.java, "TalsaTroDriverDb").apply { fallbackToDestructiveMigration() }.build() }
        single { Room.databaseBuilder(androidContext(), TalsaTroAnonDatabase::class.java, "AnonDb").apply { fallbackToDestructiveMigration() }.build() }
        single<TalsaTroApiService> { ApiModule.apiService.value }
        single { get<TalsaTroApiDatabase>().driverDao() }
        single { get<TalsaTroApiDatabase>().customerDao() }
        single { get<TalsaTroApiDatabase>().preferencesDao() }
        single { ApiStatusMonitor(TimeUtilsKt()) }
    })
}
