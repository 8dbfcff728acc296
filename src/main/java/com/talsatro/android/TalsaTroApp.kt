package com.talsatro.android

import app.BaseApplication
import app.di.AppModuleHolder
import app.di.adminActivityBinding
import app.di.adminBindings
import app.di.anonBindings
import app.di.anonScreenBindings
import app.di.apiBindings
import app.di.scannerBinding
import app.di.mapBindings
import app.di.coreBindings
import app.di.routeBindings
import app.di.serviceBindings
import app.di2.secondaryDefinitions
import app.manager.TimeUtilsKt
import app.network.ApiStatusMonitor
import com.google.firebase.FirebaseApp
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

    /** The system property talsatro.sentryDsn points Sentry at another server (the shipped DSN is blank). */
    override fun sentryDsn(): String = System.getProperty("talsatro.sentryDsn") ?: getString(R.string.sentry_dsn)

    override fun pendoKey(): String = getString(R.string.pendo_key)

    /**
     * The binding modules of app.di, AppModuleHolder.appModule (the databases, AppSettings and the
     * DAOs that ModuleInitializer registers) and secondaryDefinitions (app.di2). ApiStatusMonitor,
     * which every backend call looks up, is registered by none of them.
     */
    override fun koinModules(): List<Module> = listOf(anonBindings, anonScreenBindings, apiBindings, scannerBinding, mapBindings, adminBindings, adminActivityBinding, coreBindings, routeBindings, serviceBindings, AppModuleHolder.appModule, module {
        secondaryDefinitions()
        single { ApiStatusMonitor(TimeUtilsKt()) }
    })
}
