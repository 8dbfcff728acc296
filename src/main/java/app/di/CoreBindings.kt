package app.di

import org.koin.android.ext.koin.androidContext
import androidx.room.RoomDatabase
import app.document.DocumentHolder
import app.location.here.SpeedLimitDetector
import app.manager.InAppUpdateManager
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val coreBindings = module {
    // Requests for RoomDatabase get the same TalsaTroApiDatabase instance, which must be bound
    // in another loaded module.
    single<RoomDatabase> { get<TalsaTroApiDatabase>() }
    single<DocumentHolder> { DocumentHolder() }
    single<InAppUpdateManager> { InAppUpdateManager(androidContext()) }
    viewModel { RouteSelectorViewModel() }
    singleOf(::SpeedLimitDetector)
}

// Lets every stop through, whatever the time.
internal val allStopsFilter: (Stop, LocalTime?) -> Boolean = { _, _ -> true }
