/*
 * Registers a Koin module of core objects: a DAO taken from the database, a stop-selection
 * manager, voice guidance, a time-card view model and two repositories. Singletons are built
 * lazily on first lookup and then shared, while factories give every injection site its own
 * instance.
 */
package app.di

import app.mainviewmodel.MainViewModel
import app.announcements.MapAnnotationsRepo
import app.mydrive.StopSelectionManager
import app.navigation.VoiceGuidance
import app.repo.DriverRepo
import timecard.TimeCardViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val coreDefinitions2 = listOf(
    module {
        single { get<TalsaTroApiDatabase>().customerDVIRDao() }
        single<StopSelectionManager> {
            StopSelectionManager(
                coroutines = get(),
                sessionState = get(),
                settings = get()
            )
        }

        single<VoiceGuidance> { VoiceGuidance(context = get()) }

        // Callers must pass the MainViewModel as a parameter when requesting this view model;
        // resolving it without one fails.
        viewModel<TimeCardViewModel> { (mainViewModel: MainViewModel) ->
            TimeCardViewModel(mainViewModel = mainViewModel)
        }
        // A factory, so each injection gets a new MapAnnotationsRepo and none share state.
        factory<MapAnnotationsRepo> { MapAnnotationsRepo() }
        factory<DriverRepo> { DriverRepo() }
    }
)
