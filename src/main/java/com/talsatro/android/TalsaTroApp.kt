package com.talsatro.android

import app.BaseApplication
import app.config.AppConfigImpl
import app.di2.sessionDefinitions
import app.di2.startDefinitions
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.RemoteConfigManager2
import app.support3.StopMapper
import com.google.firebase.FirebaseApp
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
     * adminBindings, coreBindings, routeBindings, serviceBindings), AppModuleHolder.appModule and
     * secondaryModule join this list as their classes come into the build; until then the four
     * lines below stand for their start-up entries.
     */
    override fun koinModules(): List<Module> = listOf(module {
        startDefinitions()
        sessionDefinitions()
        single<AppConfig> { AppConfigImpl(androidContext()) }
        single { StopMapper() }
        single { FirebaseRemoteConfigWrapper(get()) }
        single { RemoteConfigManager2(get(), get(), get()) }
    })
}
