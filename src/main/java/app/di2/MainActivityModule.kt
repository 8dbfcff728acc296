package app.di2

import announcements.AnnouncementsViewModel
import app.compose.DashboardViewModel
import app.document.DocumentsViewModel
import app.mydrive.MyDriveViewModel
import app.manifest.ManifestViewModel
import app.mydrive.StopsListViewModel
import app.navigation.ui.MyNavigatorViewModel
import app.schedule.MyScheduleViewModel
import com.talsatro.android.ui.pod.PODViewModel
import app.ui.settings.MainSettingsViewModel
import remoteconfig.RemoteConfigSettingsViewModel
import customersettings.CustomerSettingsViewModel
import app.inspection.InspectionsViewModel
import app.locationsettings.MyLocationIndicatorSettingsViewModel
import app.mapsettings.MapSettingsViewModel
import app.parkingspots.ParkingSpotViewModel
import app.ui.map.SubZonesViewModel
import app.mainviewmodel.MainViewModel
import app.training2.LessonViewModel
import consent.ConsentViewModel
import messaging.MessagingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import com.talsatro.android.MainActivity
import kotlin.reflect.KClass
import org.koin.core.qualifier.named
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import shift.WorkedShiftReviewViewModel

/**
 * The main (driver) activity, as the launcher and login open it, and its screens' view models,
 * declared in [module].
 */
class MainActivityModule(private val module: Module = Module()) {
    fun build(): List<KoinDefinition<*>> = listOf(
        module.factory<KClass<*>>(named("MainActivityNamed")) { MainActivity::class },
        module.viewModel { MainViewModel() },
        module.viewModel { AnnouncementsViewModel() },
        module.viewModel { DashboardViewModel() },
        module.viewModel { MyDriveViewModel() },
        module.viewModel { ManifestViewModel() },
        // The stop list gets the main view model as its parameter (stopListRoute).
        module.viewModel { params -> StopsListViewModel(params.get()) },
        module.viewModel { MyScheduleViewModel() },
        module.viewModel { PODViewModel() },
        // The navigator's (route "navigator"), as DependencyFactory kind 4 builds it.
        module.viewModel { MyNavigatorViewModel() },
        module.viewModel { MainSettingsViewModel(get()) },
        // As ServiceLambdaThree variant 3 builds it.
        module.viewModel { RemoteConfigSettingsViewModel(get()) },
        module.viewModel { CustomerSettingsViewModel(get()) },
        module.viewModel { MapSettingsViewModel(get()) },
        module.viewModel { MyLocationIndicatorSettingsViewModel(get()) },
        module.viewModel { ParkingSpotViewModel() },
        module.viewModel { SubZonesViewModel() },
        module.viewModel { DocumentsViewModel() },
        module.viewModel { InspectionsViewModel() },
        module.viewModel { params -> MessagingViewModel(params.getOrNull()) },
        module.viewModel { ConsentViewModel(get()) },
        module.viewModel { WorkedShiftReviewViewModel(get(), get(), get()) },
        // LessonActivity passes isPractice (LessonParametersLambda).
        module.viewModel { params -> LessonViewModel(params.get()) },
    )
}
