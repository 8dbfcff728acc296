package app.di2

import app.di.DefinitionSwitchE
import app.di.DefinitionSwitchF
import app.di.DefinitionSwitchG
import app.di.DefinitionSwitchH
import app.di.DefinitionSwitchI
import app.di.DefinitionSwitchJ
import app.di.ServiceDefinitions1
import app.di.ServiceDefinitions2
import app.di.ServiceDefinitions3
import app.di.ServiceDefinitions4
import app.di.ServiceDefinitions5
import app.di.ServiceDefinitions6
import app.di.ServiceDefinitions7
import app.di.ServiceDefinitionsA
import app.di.ServiceDefinitionsB
import app.di.ServiceDefinitionsC
import app.di.ServiceLambdaOne
import app.di.ServiceLambdaThree
import app.di.ServiceLambdaTwo
import app.utils.DependencyFactory
import app.parkingspots.ParkingSpotManager
import app.alrilio.repo.AlriLioRepo
import app.admin.ActiveRouteState
import app.announcements.AllDriversRepo
import app.announcements.AlriLioRepository
import app.announcements.CurrentDayRoutesRepo
import app.announcements.RouteStatsRepo
import app.announcements.SessionAndTrainingRepo
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.data.StopDataManager
import app.geofence.GeofenceManager
import app.geofence.GeofenceRegistry
import app.location.here.HereConsentManager
import app.location.here.HereLocationManager
import app.location.here.HereManager
import app.location.here.HereStatusManager
import app.location.here.NavigationSdk
import app.location.here.NavigationSdkImpl
import app.support3.CrashReporter
import app.offlinemaps.FeatureFlags
import app.navigation.NavigationController
import app.navigation.RouteCalculator
import app.navigation.AlertSoundPlayer
import app.navigation.TurnByTurnNavigationManager
import kotlinx.coroutines.CoroutineScope
import map.marker.MarkerCache
import app.navigation.GoogleNavLocationProvider
import app.manager.DarkModeManager
import app.manager.DriverSettingsRepository
import app.manager.NavigationDriverPreferences
import app.manager.ManagedService
import app.maps2.RouteStateManager
import messaging.AdminMessagingViewModel
import app.manager.OrderedMapHolder
import app.manager.RouteController
import app.manager.StopFilterManager
import app.manager.TimeProvider
import app.manager.TimeUtilsKt
import app.manager.WorkedShiftManager
import app.manager.WorkScheduler
import app.managers.DefaultExceptionHandler
import app.managers.DvirChecksProvider
import app.managers.PermissionManager
import app.managers.PickupMonitorManager
import app.managers.RequiredTaskManager
import app.managers.RouteUpdateManager
import app.managers.SessionFactory
import app.managers.StartupInitializer
import app.managers.StartupManager
import app.managers.StopManagerImpl
import app.managers.StopUpdateHandler
import app.managers.MyDriveManager
import app.managers.StopBuilder
import app.managers.StopWindowManager
import app.managers.MyNotificationHandler
import app.manager.ResultHandler
import app.managers.TimeCardManagerImpl
import app.managers.UploadLocationManager
import app.managers.UserNotificationSync
import app.managers.WindowAlarmFactory
import app.maps2.MapSettingsRepo
import app.notifications2.EventBuffer
import app.notifications2.NotificationDispatcher
import app.notifications2.NotificationHelper
import app.notifications2.NotificationService
import app.managers.StopWindowScheduler
import app.preferences.AndroidPreferenceStore
import app.preferences.PreferencesStore
import app.preferences.PreferencesDataStore
import app.preferences.PreferencesStoreA
import app.repo.AvailableRoutesRepo
import app.repo.CustomerPreferenceRepo
import app.repo.CustomerRepo
import app.repo.CustomerTerminalsRepo
import app.repo.DriverDocumentsRepo
import app.repo.PreferencesRepo
import app.repo.PreviousWorkedShiftsRepo
import app.repo.RouteScheduleRepo
import app.repo.TimeOffRequestRepo
import app.repo.VehiclesRepo
import app.repo.WorkedShiftBreaksRepo
import app.repo.WorkedShiftsRepo
import app.support3.AnonPreferences
import app.support3.EventBus
import app.timecard.DriveTimeManager
import app.timeoff.TimeOffRequestsViewModel
import app.timeoff.TimeOffViewModel
import com.talsatro.base.api.models.StopFilterConfig
import com.talsatro.base.api.vimeo.VimeoService
import java.time.YearMonth
import local.DriverDVIRLocalSource
import location.LocationManager2
import location.provider.FusedLocationProvider
import location.provider.LocationProvider
import location.provider.LocationProviderChangedReceiver
import messaging2.MessagingRepo
import prefetch.PrefetchCache
import push.PushManager
import ui.maps.annotations.AnnotationFilterSettings
import ui.maps.annotations.EditAnnotationManager
import vimeo.VimeoServiceFactory
import app.notifications2.SnackbarManager
import messaging2.MessagingChannel
import messaging2.MessagingSocketManager
import analytics.AnalyticsTracker
import analytics.CompositeAnalyticsTracker
import app.alrilio.repo.DashboardRepo
import app.announcements.AnnouncementsAndReadRepo
import app.announcements.AnnouncementsRepo
import app.announcements.AnnouncementsSessionRepo
import app.dalnotro.TrainingIntentHandler
import app.dalnotro.TrainingOnlyViewModel
import app.dalnotro.TrainingStartupManager
import app.notifications2.Notifier
import app.repo.SubZonesRepo
import app.support3.VideoRepository
import ui.DpConverter
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * What the driver's login, StartupManager.performStartupTasks, the main screen and logout look up.
 * Where one of the first commit's definition lambdas builds an entry, the entry is that lambda's
 * kind (definitionOf); ModuleInitializer variant 0 registers their kind 0 (the DAOs); the rest as
 * the lambdas that wait would build them, with the classes' constructors.
 */
fun Module.driverSessionDefinitions() {
    // DAOs, the databases and AppSettings: AppModuleHolder.appModule (ModuleInitializer variant 0).

    // Repositories: DefinitionSwitchE 3, F 3, G 1, I 3-5, J 5, ServiceLambdaOne 4,
    // ServiceLambdaThree 4, ServiceDefinitions3 1, DependencyFactory 2, CoreDefinitions2 (factories).
    single<WorkedShiftsRepo>(definition = DefinitionSwitchE(3).definitionOf())
    single<WorkedShiftBreaksRepo>(definition = DefinitionSwitchF(3).definitionOf())
    single<VehiclesRepo>(definition = DefinitionSwitchG(1).definitionOf())
    single<DriverDocumentsRepo>(definition = DefinitionSwitchI(3).scopedDefinitionOf())
    single<AvailableRoutesRepo>(definition = DefinitionSwitchI(4).scopedDefinitionOf())
    single<CustomerPreferenceRepo>(definition = DefinitionSwitchI(5).scopedDefinitionOf())
    single<PreferencesRepo>(definition = DefinitionSwitchJ(5, 0).definitionOf())
    single<SessionAndTrainingRepo>(definition = ServiceLambdaOne(4).definitionOf())
    single<CurrentDayRoutesRepo>(definition = ServiceLambdaThree(4, 0).definitionOf())
    single<MessagingRepo>(definition = ServiceDefinitions3(1).definitionOf())
    single<PreviousWorkedShiftsRepo>(definition = DependencyFactory(2).definitionOf())
    // No branch builds these; their classes take no arguments, the route repositories the route id
    // that their callers pass (parametersOf).
    single { CustomerRepo() }
    single { CustomerTerminalsRepo() }
    single { DriverDVIRLocalSource() }
    factory { (routeId: Long) -> AlriLioRepo(routeId) }

    // Start-up managers: ServiceLambdaOne 1, DefinitionSwitchH 1 (also MyDriveDataSource),
    // I 1, J 1, F 1, ServiceDefinitions5 1, ServiceDefinitionsC 4, NavigationDefinitions.
    single<SessionFactory>(definition = ServiceLambdaOne(1).definitionOf())
    single<StopUpdateHandler>(definition = DefinitionSwitchH(1, 0).definitionOf())
    single<PickupMonitorManager>(definition = DefinitionSwitchI(1).scopedDefinitionOf())
    single<WindowAlarmFactory>(definition = DefinitionSwitchJ(1, 0).definitionOf())
    single<UserNotificationSync>(definition = DefinitionSwitchF(1).definitionOf())
    single<PushManager>(definition = ServiceDefinitions5(1).definitionOf())
    single<WorkedShiftManager>(definition = ServiceDefinitionsC(4, 0).definitionOf())
    // The route's new-stop watcher (customerDefinitions), the RouteController that StartupManager
    // starts and logout stops.
    single<RouteController> { get<StopManagerImpl>() }
    // No branch builds these; their classes' constructors.
    single { RequiredTaskManager() }
    single { PermissionManager(androidContext()) }
    single { OrderedMapHolder() }
    single { StopWindowManager() }
    // What MyNtfReceiver hands a tapped notification action to.
    single<ResultHandler>(definition = DefinitionSwitchJ(4, 0).definitionOf())
    // The alarms StopWindowManager schedules and clears (at logout too); no branch builds it.
    single { StopWindowScheduler(androidContext(), get(), get(), get(), get(), get()) }
    single { PreferencesDataStore(androidContext()) }
    single { DriveTimeManager() }
    // The time card's geofence clock-in notices, posted through the app's NotificationHelper.
    single { NotificationService(get()) }
    // Its other keys "use local shared preferences": the app's default ones.
    factory { AndroidPreferenceStore(androidContext(), androidContext().packageName + "_preferences") }
    // What logout resets as PreferencesStore: those default preferences.
    factory<PreferencesStore> { get<AndroidPreferenceStore>() }

    // The driver session's services (ServiceDefinitions6 2, which StartupManager starts and logout
    // stops), with RouteUpdateManager as ServiceDefinitions6 1 builds it.
    single<RouteUpdateManager>(definition = ServiceDefinitions6(1, 0).definitionOf())
    single { CustomerDataManager() }
    single { AnnotationDataManager() }
    single<List<ManagedService>>(named("driver_session")) {
        // StopDataManager loads the driver's settings, which My Drive waits for before its stops.
        listOf(get<RouteUpdateManager>(), get<CustomerDataManager>(), get<AnnotationDataManager>(), get<StopDataManager>())
    }
    // The manager's session keeps the customer-wide data: the customer and its map annotations.
    single<List<ManagedService>>(named("admin_session")) {
        listOf(get<CustomerDataManager>(), get<AnnotationDataManager>(), get<RouteStateManager>())
    }
    single { RouteStateManager() }
    // The manager's fleet: today's routes, their stats and drivers; a focused route's day and stops.
    single { RouteStatsRepo() }
    single { AllDriversRepo() }
    factory { params -> AlriLioRepository(params.get<ActiveRouteState>().alriLioId) }
    viewModel { AdminMessagingViewModel() }

    // Stops and settings: ServiceDefinitions1 2, ServiceDefinitions2 2, DefinitionSwitchE 5, H 4, H 5,
    // F 4, F 5, E 4, ServiceDefinitionsC 1, C 7, ServiceLambdaThree 2, ServiceDefinitions3 2
    // (StopSelectionManager, DriverRepo, MapAnnotationsRepo and the DVIR DAO: CoreDefinitions2).
    // My Drive's stop list and stop editing (AppModule's MyDriveManager and StopBuilder, with the
    // constructors the classes declare).
    single { MyDriveManager(androidApplication(), get(), get(), get()) }
    single { StopBuilder(get()) }
    // The stop being moved to a parking spot, shared by My Drive and ParkingSpotViewModel (ServiceLambdaThree 1).
    single<ParkingSpotManager>(definition = ServiceLambdaThree(1, 0).definitionOf())
    single {
        StopFilterManager(get(), get(), get(), "pref_filter_config", StopFilterConfig::class.java, StopFilterConfig.RESET)
    }
    single<AnnotationFilterSettings>(definition = ServiceDefinitions2(2).definitionOf())
    single<DriverSettingsRepository>(definition = DefinitionSwitchE(5).definitionOf())
    // The navigator's settings (ServiceLambdaOne 5).
    single<NavigationDriverPreferences>(definition = ServiceLambdaOne(5).definitionOf())
    single<DvirChecksProvider>(definition = DefinitionSwitchH(4, 0).definitionOf())
    single<AnonPreferences>(definition = DefinitionSwitchH(5, 0).definitionOf())
    single<NotificationDispatcher>(definition = DefinitionSwitchF(4).definitionOf())
    single<PreferencesStoreA>(definition = DefinitionSwitchF(5).definitionOf())
    single<NotificationHelper>(definition = DefinitionSwitchE(4).definitionOf())
    single<DarkModeManager>(definition = ServiceDefinitionsC(1, 0).definitionOf())
    single<MapSettingsRepo>(definition = ServiceDefinitionsC(7, 0).definitionOf())
    single<EventBuffer>(definition = ServiceLambdaThree(2, 0).definitionOf())
    single<EventBus>(definition = ServiceDefinitions3(2).definitionOf())
    single<StopDataManager>(definition = ServiceDefinitions4(2).definitionOf())
    single { EditAnnotationManager() }
    single { TimeProvider() }
    single { TimeUtilsKt() }

    // Location: LocationDefinitions (fusedProviderDefinitions), NavigationDefinitions
    // (ForegroundLocationManager), ServiceDefinitions5 4, ServiceDefinitions7 4, ServiceDefinitionsA 2,
    // C 2, D 1, ServiceDefinitions1 4; the others by their classes' constructors.
    factory<LocationProvider> { FusedLocationProvider(androidContext()) }
    single<HereLocationManager>(definition = ServiceDefinitions5(4).definitionOf())
    single<WorkScheduler>(definition = ServiceDefinitionsA(2).definitionOf())
    single<UploadLocationManager>(definition = ServiceDefinitionsC(2, 0).definitionOf())
    single { StartupInitializer(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<GeofenceManager>(definition = ServiceDefinitions1(4).definitionOf())
    single<GeofenceRegistry>(definition = ServiceDefinitions2(4).definitionOf())
    single { HereConsentManager() }
    // HERE SDK: ServiceDefinitions4 4 (status), ServiceDefinitions7 4 (the SDK wrapper); the manager
    // that initializes it is started with the driver session (StartupManager).
    single<HereStatusManager>(definition = ServiceDefinitions4(4).definitionOf())
    single<NavigationSdk>(definition = ServiceDefinitions7(4).definitionOf())
    single<HereManager>(definition = DependencyFactory(5).definitionOf())
    single { CrashReporter() }
    // Offline maps: the manager (ServiceDefinitionsB 1), its screen's view model and the offline
    // maps preferences' view model.
    single<FeatureFlags>(definition = ServiceDefinitionsB(1, 0).definitionOf())
    viewModel { app.offlinemaps.ui.OfflineMapsViewModel() }
    viewModel { offlinemaps.OfflineMapsViewModel(get()) }
    // Turn-by-turn navigation: lane and speed state (ServiceDefinitionsB 4) and the router.
    single<NavigationController>(definition = ServiceDefinitionsB(4, 0).definitionOf())
    factory { RouteCalculator() }
    // The turn-by-turn manager for one navigation session (ServiceLambdaTwo 3: the caller passes its
    // CoroutineScope), its alert sound (ServiceLambdaOne 3) and the map markers' bitmaps.
    factory<TurnByTurnNavigationManager>(definition = ServiceLambdaTwo(3).definitionOf())
    single<AlertSoundPlayer>(definition = ServiceLambdaOne(3).definitionOf())
    single { MarkerCache(get(), get()) }
    single<app.navigation.LocationProvider>(definition = ServiceDefinitions3(4).definitionOf())
    single { LocationManager2(get(), get()) }
    single { LocationProviderChangedReceiver(androidContext(), get()) }
    single { DefaultExceptionHandler(androidContext()) }

    // Training videos of SessionAndTrainingRepo: ServiceDefinitionsA 5 (VimeoServiceFactory, lazily).
    single<VimeoService>(definition = ServiceDefinitionsA(5).definitionOf())
    single { PrefetchCache(androidContext()) }
    // MessagingRepo's socket: no lambda builds it; as AppModule.kt writes it. Its new-message
    // channel as LocationDefinitions (localDefinitions2) registers it.
    factory { MessagingSocketManager(get(), get(), get()) }
    single { MessagingChannel(get()) }

    // Time off: the requests and their list's view model as ViewModelDefinitions2 declares them
    // (singles), the request form's view model (ServiceDefinitionsB 2).
    single { TimeOffRequestRepo() }
    single { TimeOffRequestsViewModel() }
    viewModel<TimeOffViewModel>(definition = ServiceDefinitionsB(2, 0).definitionOf())
    // The schedule's routes of a month (ServiceDefinitionsA 3: the month is the first parameter).
    factory<RouteScheduleRepo>(definition = ServiceDefinitionsA(3).definitionOf())

    // The main screen's snackbars (MainCompose): no branch builds it; its class takes no arguments.
    single { SnackbarManager() }

    // The main shell's screens (dashboard, schedule, training, map, login): as ServiceDefinitionsB 3
    // (SubZonesRepo), ServiceDefinitionsA 3 (RouteScheduleRepo, the
    // month at position 0), ServiceDefinitionsC 3 (AnnouncementsSessionRepo), LocationDefinitions
    // (TrainingStartupManager) and AppModule.kt (DashboardRepo, AnnouncementsRepo,
    // AnnouncementsAndReadRepo, VideoRepository, DpConverter) build them, with the classes'
    // constructors; LoginViewModel's AnalyticsTracker is the CompositeAnalyticsTracker of
    // startDefinitions. Notifier: no definition builds it. TrainingOnlyViewModel's
    // TrainingIntentHandler (ViewModelDefinitions2, the class's constructor) as well.
    single<SubZonesRepo>(definition = ServiceDefinitionsB(3, 0).definitionOf())
    single<AnnouncementsSessionRepo>(definition = ServiceDefinitionsC(3, 0).definitionOf())
    factory { AnnouncementsRepo() }
    factory { AnnouncementsAndReadRepo(get(), get(), get()) }
    factory { DashboardRepo() }
    single { TrainingStartupManager() }
    single { VideoRepository() }
    single { DpConverter(androidContext()) }
    single<AnalyticsTracker> { get<CompositeAnalyticsTracker>() }
    single { Notifier(androidContext()) }
    single { TrainingIntentHandler() }
    // Training-only mode's screen (TrainingOnlyActivity): DefinitionSwitchF 2.
    viewModel<TrainingOnlyViewModel>(definition = DefinitionSwitchF(2).definitionOf())
}
