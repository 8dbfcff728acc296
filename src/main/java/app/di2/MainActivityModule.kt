/*
 * Registers the main activity's class reference and its screens' view models into the Koin module
 * passed to the constructor. build adds each definition to that module as it runs and also returns
 * them as a list. The registration is the side effect, and the list only repeats it. When
 * secondaryDefinitions passes its own module, these definitions become part of secondaryModule.
 * With the default argument they go into a fresh Module that this class never loads. Calling build
 * twice on one module declares every definition a second time.
 */
package app.di2

import app.di.DefinitionSwitchE
import app.di.DefinitionSwitchJ
import app.di.ServiceDefinitions1
import app.di.ServiceDefinitions2
import app.di.ServiceDefinitions3
import app.di.ServiceDefinitions5
import app.di.ServiceDefinitions6
import app.di.ServiceDefinitions7
import app.di.ServiceLambdaOne
import app.di.ServiceLambdaThree
import app.di.ServiceLambdaTwo
import app.utils.DependencyFactory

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
import app.belrovan.DVIRViewModel
import app.di.ServiceDefinitions4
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
    /**
     * The class reference is a factory under the qualifier named("MainActivityNamed"), so a lookup
     * must use that same qualifier. Each view model uses either a prebuilt definition object or a
     * lambda whose get() calls resolve its arguments from the container when the view model is
     * created. MessagingViewModel instead takes a parameter of its argument type from what the
     * caller passes, and gets null when none is given. The get() calls resolve by type, so each
     * needs a matching definition in the loaded modules.
     */
    fun build(): List<KoinDefinition<*>> = listOf(
        module.factory<KClass<*>>(named("MainActivityNamed")) { MainActivity::class },
        module.viewModel<MainViewModel>(definition = ServiceDefinitions1(3).definitionOf()),
        module.viewModel { AnnouncementsViewModel() },
        module.viewModel<DashboardViewModel>(definition = ServiceLambdaOne(2).definitionOf()),
        module.viewModel<MyDriveViewModel>(definition = ServiceDefinitions5(3).definitionOf()),
        module.viewModel<ManifestViewModel>(definition = ServiceDefinitions2(1).definitionOf()),
        // The stop list gets the main view model as its parameter (stopListRoute).
        module.viewModel<StopsListViewModel>(definition = ServiceDefinitions6(3, 0).definitionOf()),
        module.viewModel<MyScheduleViewModel>(definition = DefinitionSwitchJ(3, 0).definitionOf()),
        module.viewModel<PODViewModel>(definition = ServiceDefinitions5(2).definitionOf()),
        // The navigator's (route "navigator"), as DependencyFactory kind 4 builds it.
        module.viewModel<MyNavigatorViewModel>(definition = DependencyFactory(4).definitionOf()),
        module.viewModel { MainSettingsViewModel(get()) },
        // As ServiceLambdaThree variant 3 builds it.
        module.viewModel<RemoteConfigSettingsViewModel>(definition = ServiceLambdaThree(3, 0).definitionOf()),
        module.viewModel { CustomerSettingsViewModel(get()) },
        module.viewModel<MapSettingsViewModel>(definition = ServiceLambdaTwo(2).definitionOf()),
        module.viewModel { MyLocationIndicatorSettingsViewModel(get()) },
        module.viewModel { ParkingSpotViewModel() },
        module.viewModel { SubZonesViewModel() },
        module.viewModel<DocumentsViewModel>(definition = DefinitionSwitchE(2).definitionOf()),
        module.viewModel<InspectionsViewModel>(definition = ServiceDefinitions7(3).definitionOf()),
        // DVIRActivity's view model, with the DVIR type of its extra (ServiceDefinitions4 3).
        module.viewModel<DVIRViewModel>(definition = ServiceDefinitions4(3).definitionOf()),
        module.viewModel { params -> MessagingViewModel(params.getOrNull()) },
        module.viewModel { ConsentViewModel(get()) },
        module.viewModel { WorkedShiftReviewViewModel(get(), get(), get()) },
        // LessonActivity passes isPractice (LessonParametersLambda).
        module.viewModel<LessonViewModel>(definition = ServiceDefinitions3(3).definitionOf()),
    )
}
