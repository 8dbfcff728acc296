/*
 * Builds two module lists, one for training and messaging objects and an admin view model, and one
 * for the fused location provider. The training DAO comes from the shared database singleton.
 * MessagingChannel gets its coroutine configuration from whatever module defines that type.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.admin.AdminRouteDetailViewModel
import messaging2.MessagingChannel
import app.dalnotro.TrainingStartupManager
import location.provider.FusedLocationProvider
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val localDefinitions2 = listOf(
    module {
        // Resolving this DAO requires a TalsaTroApiDatabase definition among the loaded
        // modules.
        single { get<TalsaTroApiDatabase>().trainingModuleDao() }
        // Built once on first lookup, so every consumer shares the same channel and its coroutine
        // configuration.
        single<MessagingChannel> { MessagingChannel(coroutineConfig = get()) }

        single<TrainingStartupManager> { TrainingStartupManager() }
        viewModel<AdminRouteDetailViewModel> { AdminRouteDetailViewModel() }
    }
)

/**
 * Kept as a separate list so the location provider's module can be loaded or left out on its own.
 */
internal val fusedProviderDefinitions = listOf(
    module {
        // A factory, so each request builds a new provider; androidContext() only resolves if Koin
        // was started with an Android context.
        factory<FusedLocationProvider> {
            FusedLocationProvider(
                androidContext()
            )
        }
    },
)
