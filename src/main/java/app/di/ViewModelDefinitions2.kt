/*
 * Registers the driver-documents DAO, time-off objects, a training intent handler and an admin
 * messaging view model.
 */
package app.di

import app.timeoff.TimeOffRequestsViewModel
import app.dalnotro.TrainingIntentHandler
import messaging.AdminMessagingViewModel
import app.repo.TimeOffRequestRepo
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val driverCacheDefinitions = listOf(
    module {
        single { get<TalsaTroApiDatabase>().driverDocumentsDao() }
        single<TimeOffRequestRepo> { TimeOffRequestRepo() }

        // Declared with single rather than viewModel, so one instance lives as long as the Koin
        // container and is not cleared with any screen.
        single<TimeOffRequestsViewModel> { TimeOffRequestsViewModel() }
        viewModel<AdminMessagingViewModel> { AdminMessagingViewModel() }
        single<TrainingIntentHandler> {
            TrainingIntentHandler()
        }
    }
)
