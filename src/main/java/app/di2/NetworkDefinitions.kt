package app.di2

import app.network.ConnectionManager
import org.koin.core.module.Module

/**
 * The connection state that every screen's view model reads (BaseViewModel.networkStatus), which no
 * module registers. Its Wi-Fi monitor is customerDefinitions' (NavigationDefinitions); the cellular
 * monitor and API status come from anonBindings and adminBindings.
 */
fun Module.networkDefinitions() {
    single { ConnectionManager(get(), get(), get(), get()) }
}
