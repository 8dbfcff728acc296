package app.di2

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
 * What the driver's login, StartupManager.performStartupTasks, the main screen and logout look up,
 * built as the first commit's definition lambdas build them (ModuleInitializer variant 0 registers
 * those lambdas as singletons; CoreDefinitions2 and NavigationDefinitions as written).
 */
fun Module.driverSessionDefinitions() {
    // DAOs, the databases and AppSettings: AppModuleHolder.appModule (ModuleInitializer variant 0).

    // Repositories: DefinitionSwitchE 3, F 3, G 1, I 3-5, J 5, ServiceLambdaOne 4,
    // ServiceLambdaThree 4, ServiceDefinitions3 1, DependencyFactory 2, CoreDefinitions2 (factories).
    single { WorkedShiftsRepo() }
    single { WorkedShiftBreaksRepo() }
    single { VehiclesRepo() }
    single { DriverDocumentsRepo() }
    single { AvailableRoutesRepo() }
    single { CustomerPreferenceRepo() }
    single { PreferencesRepo() }
    single { SessionAndTrainingRepo() }
    single { CurrentDayRoutesRepo() }
    single { MessagingRepo() }
    single { PreviousWorkedShiftsRepo() }
    // No branch builds these; their classes take no arguments, the route repositories the route id
    // that their callers pass (parametersOf).
    single { CustomerRepo() }
    single { CustomerTerminalsRepo() }
    single { DriverDVIRLocalSource() }
    factory { (routeId: Long) -> AlriLioRepo(routeId) }

    // Start-up managers: ServiceLambdaOne 1, DefinitionSwitchH 1 (also MyDriveDataSource),
    // I 1, J 1, F 1, ServiceDefinitions5 1, ServiceDefinitionsC 4, NavigationDefinitions.
    single { SessionFactory() }
    single { StopUpdateHandler() }
    single { PickupMonitorManager() }
    single { WindowAlarmFactory() }
    single { UserNotificationSync(get(), get(), get()) }
    single { PushManager() }
    single<WorkedShiftManager> { TimeCardManagerImpl() }
    // The route's new-stop watcher (customerDefinitions), the RouteController that StartupManager
    // starts and logout stops.
    single<RouteController> { get<StopManagerImpl>() }
    // No branch builds these; their classes' constructors.
    single { RequiredTaskManager() }
    single { PermissionManager(androidContext()) }
    single { OrderedMapHolder() }
    single { StopWindowManager() }
    // What MyNtfReceiver hands a tapped notification action to.
    single<ResultHandler> { MyNotificationHandler(androidContext(), get(), get(), get(), get(), get()) }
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
    single { RouteUpdateManager(get(), get()) }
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
    single { ParkingSpotManager() }
    single {
        StopFilterManager(get(), get(), get(), "pref_filter_config", StopFilterConfig::class.java, StopFilterConfig.RESET)
    }
    single { AnnotationFilterSettings(get(), get(), get()) }
    single { DriverSettingsRepository(androidContext(), get(), get(), get(), get()) }
    // The navigator's settings (ServiceLambdaOne 5).
    single { NavigationDriverPreferences(androidContext(), get(), get()) }
    single { DvirChecksProvider(get(), get(), get()) }
    single { AnonPreferences(androidContext(), get(), get(), get()) }
    single { NotificationDispatcher(get(), get()) }
    single { PreferencesStoreA(androidContext(), "new_stop_prefs") }
    single { NotificationHelper(androidApplication()) }
    single { DarkModeManager(get()) }
    single { MapSettingsRepo(get(), get(), get()) }
    single { EventBuffer() }
    single { EventBus() }
    single { StopDataManager() }
    single { EditAnnotationManager() }
    single { TimeProvider() }
    single { TimeUtilsKt() }

    // Location: LocationDefinitions (fusedProviderDefinitions), NavigationDefinitions
    // (ForegroundLocationManager), ServiceDefinitions5 4, ServiceDefinitions7 4, ServiceDefinitionsA 2,
    // C 2, D 1, ServiceDefinitions1 4; the others by their classes' constructors.
    factory<LocationProvider> { FusedLocationProvider(androidContext()) }
    single { HereLocationManager() }
    single { WorkScheduler(androidContext()) }
    single { UploadLocationManager(get(), get()) }
    single { StartupInitializer(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { GeofenceManager() }
    single { GeofenceRegistry(androidContext()) }
    single { HereConsentManager() }
    // HERE SDK: ServiceDefinitions4 4 (status), ServiceDefinitions7 4 (the SDK wrapper); the manager
    // that initializes it is started with the driver session (StartupManager).
    single { HereStatusManager(get()) }
    single<NavigationSdk> { NavigationSdkImpl() }
    single { HereManager(androidContext(), get()) }
    single { CrashReporter() }
    // Offline maps: the manager (ServiceDefinitionsB 1), its screen's view model and the offline
    // maps preferences' view model.
    single { FeatureFlags(androidContext(), get()) }
    viewModel { app.offlinemaps.ui.OfflineMapsViewModel() }
    viewModel { offlinemaps.OfflineMapsViewModel(get()) }
    // Turn-by-turn navigation: lane and speed state (ServiceDefinitionsB 4) and the router.
    single { NavigationController(androidContext()) }
    factory { RouteCalculator() }
    // The turn-by-turn manager for one navigation session (ServiceLambdaTwo 3: the caller passes its
    // CoroutineScope), its alert sound (ServiceLambdaOne 3) and the map markers' bitmaps.
    factory { (scope: CoroutineScope) -> TurnByTurnNavigationManager(androidContext(), scope) }
    single { AlertSoundPlayer(androidContext()) }
    single { MarkerCache(get(), get()) }
    single<app.navigation.LocationProvider> { GoogleNavLocationProvider() }
    single { LocationManager2(get(), get()) }
    single { LocationProviderChangedReceiver(androidContext(), get()) }
    single { DefaultExceptionHandler(androidContext()) }

    // Training videos of SessionAndTrainingRepo: ServiceDefinitionsA 5 (VimeoServiceFactory, lazily).
    single<VimeoService> { lazy(VimeoServiceFactory()).value }
    single { PrefetchCache(androidContext()) }
    // MessagingRepo's socket: no lambda builds it; as AppModule.kt writes it. Its new-message
    // channel as LocationDefinitions (localDefinitions2) registers it.
    factory { MessagingSocketManager(get(), get(), get()) }
    single { MessagingChannel(get()) }

    // Time off: the requests and their list's view model as ViewModelDefinitions2 declares them
    // (singles), the request form's view model (ServiceDefinitionsB 2).
    single { TimeOffRequestRepo() }
    single { TimeOffRequestsViewModel() }
    viewModel { TimeOffViewModel() }
    // The schedule's routes of a month (ServiceDefinitionsA 3: the month is the first parameter).
    factory { (month: YearMonth) -> RouteScheduleRepo(month) }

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
    single { SubZonesRepo() }
    single { AnnouncementsSessionRepo() }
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
    viewModel { TrainingOnlyViewModel() }
}
