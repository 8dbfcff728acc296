/*
 * Registers scanning, database-wrapper, DVIR repository, geofence and admin objects. All but the
 * restrictions object are singletons or view models kept for their owner's lifetime.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.admin.AdminViewModel
import app.manager.AdminRestrictions
import app.repo.DriverDVIRRepo
import com.talsatro.base.scanner.CameraScanManager
import location.GeofenceState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val customerDefinitions2 = listOf(
    module {
        // Needs a database definition elsewhere to satisfy the database argument.
        single<DatabaseWrapper> { DatabaseWrapper(database = get()) }
        single<CameraScanManager> { CameraScanManager(coroutineConfig = get()) }
        single<DriverDVIRRepo> { DriverDVIRRepo() }
        viewModel<AdminViewModel> { AdminViewModel() }
        single<GeofenceState> { GeofenceState() }

        // A new AdminRestrictions is built per request, each with the Koin Android context.
        factory<AdminRestrictions> { AdminRestrictions(androidContext()) }
    },
)
