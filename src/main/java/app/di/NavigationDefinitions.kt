/*
 * Wires preferences storage, stop management, UI locking, foreground location and Wi-Fi monitoring
 * into one Koin module. The preferences DAO and stop manager are singletons shared by all
 * consumers. The settings view model and location manager draw their collaborators from other
 * modules by type. WifiMonitor is rebuilt on every request.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.admin.ManagerSettingsViewModel
import app.managers.StopManagerImpl
import app.managers.UiLockingManager
import app.network.WifiMonitor
import com.talsatro.android.db.TalsaTroApiDatabase
import location.ForegroundLocationManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val customerDefinitions = listOf(
    module {
        single { get<TalsaTroApiDatabase>().preferencesDao() }

        single<UiLockingManager> { UiLockingManager() }
        // All four named arguments are resolved by type, so each needs exactly one matching
        // definition in the loaded modules.
        single<StopManagerImpl> {
            StopManagerImpl(
                config = get(),
                driverRepository = get(),
                stopStore = get(),
                preferences = get()
            )
        }

        viewModel<ManagerSettingsViewModel> {
            ManagerSettingsViewModel(
                preferencesDataStore = get()
            )
        }

        single<ForegroundLocationManager> {
            ForegroundLocationManager(
                androidContext(),
                config = get(),
                analytics = get()
            )
        }
        // androidApplication() needs the context given to Koin to be an Application, or resolving
        // this fails.
        factory<WifiMonitor> {
            WifiMonitor(
                androidApplication(),
                1,
                config = get()
            )
        }
    },
)
