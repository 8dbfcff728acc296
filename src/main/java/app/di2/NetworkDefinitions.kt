package app.di2

import app.network.ConnectionManager
import app.network.WifiMonitor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

/**
 * The connection state that every screen's view model reads (BaseViewModel.networkStatus), which no
 * module registers. Its Wi-Fi monitor is customerDefinitions' (NavigationDefinitions), which waits on
 * its other classes; the cellular monitor and API status come from anonBindings and adminBindings.
 */
fun Module.networkDefinitions() {
    factory { WifiMonitor(androidApplication(), 1, config = get()) }
    single { ConnectionManager(get(), get(), get(), get()) }
}
