/*
 * Declares the app's Koin dependency graph as one module, appModule. Each entry says how to build
 * a type and whether Koin keeps one instance (single) or builds a new one on every request
 * (factory). Constructor arguments are filled by get(), which resolves by type, or by type plus a
 * named qualifier. Most long-lived managers take their coroutine scope from the "driver_session"
 * qualifier, and two take it from "admin_session". Singles are built lazily on first resolution,
 * so a single that depends on a factory keeps the instance it received at that moment. Many
 * entries call androidContext(), so Koin must be started with an Android context before any of
 * them resolve.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.announcements.AllDriversRepo
import app.announcements.AnnouncementsAndReadRepo
import app.announcements.AnnouncementsRepo
import app.announcements.AnnouncementsSessionRepo
import app.announcements.ActiveRoutesRepo
import app.announcements.CurrentDayRoutesRepo
import app.announcements.MapAnnotationsRepo
import app.announcements.RouteStatsRepo
import app.announcements.AlriLioRepository
import app.constraint.measure.StopRepo
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.data.MapDataManager
import app.document.DocumentHolder
import app.di.AnonBindings
import app.geofence.GeofenceManager
import app.geofence.GeofenceManager2
import app.location.here.HereLocationManager
import app.location.here.HereConsentManager
import app.location.here.HereManager
import app.manager.DarkModeManager
import app.manager.DataSource
import app.manager.DriverLogManager
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.LogoutManagerBase
import app.manager.OrderedMapHolder
import app.manager.ResultHandler
import app.manager.RouteController
import app.manager.StopFilterManager
import app.manager.WorkScheduler
import app.managers.AlarmScheduler
import app.managers.DvirChecksProvider
import app.managers.MyDriveManager
import app.managers.PickupMonitorManager
import app.managers.RequiredTaskManager
import app.managers.SessionFactory
import app.managers.StartupInitializer
import app.managers.StopBuilder
import app.managers.StopWindowManager
import app.managers.UiLockingManager
import app.managers.UploadLocationManager
import app.managers.WindowAlarmFactory
import app.mydrive.StopSelectionManager
import app.navigation.AlertSoundPlayer
import app.navigation.KoinAccess
import app.navigation.NavigationController
import app.navigation.RouteCalculator
import app.navigation.TurnByTurnNavigationManager
import app.navigation.VoiceGuidance
import app.notifications2.EventBuffer
import app.notifications2.NotificationHelper
import app.preferences.PreferencesStoreB
import app.repo.AvailableRoutesRepo
import app.repo.CustomerDVIRRepo
import app.repo.CustomerRepo
import app.repo.CustomerTerminalsRepo
import app.repo.DriverDVIRRepo
import app.repo.DriverDocumentsRepo
import app.repo.InspectionSetup
import app.repo.PreviousWorkedShiftsRepo
import app.repo.RouteScheduleRepo
import app.repo.ScheduleEventsRepo
import app.repo.ScheduleShiftsRepo
import app.repo.SubZonesRepo
import app.repo.TimeOffRequestRepo
import app.repo.VehiclesRepo
import app.repo.VersionCheckerRepo
import app.alrilio.repo.DashboardRepo
import app.alrilio.repo.NavigationStepRepo
import app.alrilio.repo.AlriLioRepo
import app.alrilio.repo.UserNotificationRepo
import app.support3.SupportConfig
import app.timecard.DriveTimeManager
import app.dalnotro.TrainingIntentHandler
import app.dalnotro.TrainingStartupManager
import app.managers.DefaultExceptionHandler
import app.text.CheckedChangeBase
import app.offlinemaps.FeatureFlags
import app.offlinemaps.GalroRoLoader
import app.document.ManifestViewModel
import app.document.WorkedShiftBreakRepository
import app.nav.FileParser
import location.GeofenceState
import location.LocationManager2
import location.ForegroundLocationManager
import location.provider.LocationProviderChangedReceiver
import location.provider.LocationProvider
import location.provider.VehicleStatusProvider
import messaging.MessagingDisplayManager
import messaging.KoinModuleDefinition
import messaging2.MessagingChannel
import messaging2.MessagingRepo
import messaging2.MessagingSocketManager
import prefetch.PrefetchCache
import app.support3.VideoRepository
import app.location.here.MapPrefetcher
import push.PushManager
import ui.DpConverter
import ui.maps.annotations.AnnotationFilterSettings
import ui.maps.annotations.EditAnnotationManager
import app.maps2.RouteStateManager
import com.talsatro.base.config.AppConfig
import com.talsatro.base.scanner.CameraScanManager
import com.here.sdk.navigation.VisualNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

// ══════════════════════════════════════════════════════════
// MAIN MODULE - Split into logical sections
// ══════════════════════════════════════════════════════════
val appModule = module {
    // The type argument makes AppConfig, not AnonBindings, the key Koin resolves by, so any
    // consumer asking for AppConfig receives this one AnonBindings instance.
    single<AppConfig> { AnonBindings() }
    single {
        // Built once. Its three collaborators are resolved by the declared types of the named
        // parameters, so swapping an implementation means changing the definition that provides
        // that type, not this call.
        LoginManager(
            loginApi = get(),
            authPrefs = get(),
            appEvent = get(),
        )
    }
    single { PreferencesStoreB(get()) }
    single {
        SessionAndTrainingRepo(
            onboardingApi = get(),
            sessionApi =get()
        )
    }
    // ── Managers ──────────────────────────────────────────────────────────────
    single<LogoutManagerBase> {
        // An empty anonymous subclass lets the base class be constructed directly. It overrides
        // nothing, so all behaviour is LogoutManagerBase's own. Its scope comes from the
        // admin_session qualifier rather than the driver_session one most managers here use.
        object : LogoutManagerBase(
            authPrefs             = get(),
            appPreferencesStore   = get(),
            appDataStore          = get(),
            lastKnownLocationStore= get(),
            appEvent              = get(),
            fcmTokenUseCase       = get(),
            analyticsTracker      = get(),
            appScope              = get(qualifier = named("admin_session"))
        ){
        }
    }

    single {
        // Also takes its scope from admin_session. The single CustomerDVIRRepo built here is the
        // one AvailableRoutesRepo receives through get<CustomerDVIRRepo>() below.
        CustomerDVIRRepo(
            inspectionApi       = get(),
            pretripApi          = get(),
            vehicleInfoProvider = get(),
            appScope            = get(named("admin_session"))
        )
    }

    single {
        // AlriLioRepo is a factory, so this single keeps the AlriLioRepo created when VehiclesRepo
        // was first resolved. MyDriveManager, also a single, then receives this same VehiclesRepo.
        VehiclesRepo(
            vehicleApi    = get(),
            formApi       = get(),
            alriLioRepo  = get(),
            appScope      = get(named("driver_session")),
        )
    }

    // The two get() calls are positional. Each argument is resolved from the constructor
    // parameter's declared type, so every parameter type must match an existing definition.
    single { DriverDVIRRepo(get (), get ()) }


    // Registered under the return type of the inAppUpdateManager() extension, called on the
    // Context held by the container. The result is computed once and reused.
    single { get<Context>().inAppUpdateManager() }

    single { get<Context>().permissionManager() }

    // The one required task (MainViewModel, the drawer, logout reset it); HERE consent feeds it.
    single { RequiredTaskManager() }

    // ── Location Manager ──────────────────────────────────────────────────
    single<LocationProviderChangedReceiver> {
        // One shared receiver instance. LocationManager2 below receives it as
        // locationProviderChangedReceiver.
        LocationProviderChangedReceiver(get(), get())
    }
    single {
        LocationManager2(
            locationProviderChangedReceiver = get(),
            permissionManager               = get(),
            locationSocketRepo              = get(),
            authPrefs                       = get(),
            appContext                      = get(),
            appScope                        = get(named("driver_session")),
        )
    }

    single {
        // GeofenceState is one shared instance. GeofenceManager, ParkingSpotManager,
        // StopSelectionManager and every TurnByTurnNavigationManager all receive this same object.
        GeofenceState(get())
    }
    single {
        ForegroundLocationManager(
            context      = androidContext(),
            appScope      = get(qualifier = named("driver_session")),
        )
    }

    factory<LocationProvider> {
        // A factory, so each get() builds a new LocationProvider. Any singles it depends on are
        // still the shared instances.
        LocationProvider(
            authPrefs               = get(),
            appContext              = androidContext(),
            locationProviderManager = get(),
            preferencesStore = get(),
            appScope                = get(named("driver_session"))
        )
    }

    single {
        GeofenceManager(appContext = androidContext(),
            routeConfigProvider = get(),
            preferencesStore = get(),
            geofenceState = get(),
            appScope = get(named("driver_session"))
        ) as GeofenceManager
    }

    single {
        GeofenceManager2(
            ad = androidContext(),
            appScope = get(named("driver_session"))
        )
    }
    factory<LocationProvider2> {
        LocationProvider2(get())
    }

    single { FileParser(androidContext()) }

    // ── HERE SDK ──────────────────────────────────────────────────────────────
    single {
        // parent is resolved by the constructor parameter's type alone, with no qualifier.
        HereLocationManager(
            routeConfigProvider  = get(),
            preferencesStore     = get(),
            parent               = get(),
        )
    }

    single { HereManager(get()) }

    single { HereConsentManager() }

    // Built once. Every TurnByTurnNavigationManager, which is a factory below, receives this same
    // NavigationSdk.
    single { NavigationSdk(get()) }

    single { SpeedLimitDetector(get()) }

    // ── Offline Map Prefetcher ────────────────────────────────────────────────
    single { MapPrefetcher(get()) }
    // ── GalroRoLoader ─────────────────────────────────────────────────────────
    single { GalroRoLoader(androidContext()) }

    // A new KoinAccess on every request. RouteCalculator, itself a factory, gets its own each
    // time.
    factory<KoinAccess> {
        KoinAccess()
    }
    factory<RouteCalculator> {
        // Each request builds a new RouteCalculator with its own KoinAccess. RouteController, a
        // single, keeps the one it received when first resolved, so RouteCalculator requests
        // elsewhere never reach RouteController's instance.
        RouteCalculator(
            context       = androidContext(),
            koinAccess    = get(),
            alriLioRepo  = get(),
            routeRepo     = get(),
            preferencesStore = get(),
            routeRepository = get(),
            authStore= get()
        )
    }

    factory {
        // A new VisualNavigator per request. Because NavigationController is also a factory, every
        // NavigationController gets a VisualNavigator of its own.
        VisualNavigator()
    }

    factory{
        // StopSelectionManager, a single, receives one NavigationController when it is first built
        // and keeps it. Any other requester gets a different controller wrapping a different
        // VisualNavigator.
        NavigationController(
            context = androidContext(),
            visualNavigator = get(),
            alriLioRepo = get(),
            preferencesStore = get(),
            appScope = get(qualifier = named("driver_session"))
        )
    }
// ── Analytics ──────────────────────────────────────────────────────────────
    single {
        CheckedChangeBase(
            authPrefs = get(),
            analyticsApi = get(),
            appContext = get(),
            appScope = get(named("driver_session")),
            sessionTracker = get(),
            deviceInfoUseCase = get()
        )
    }

    single {
        DriveTimeManager(
            context  = androidContext(),
            appScope = get(named("driver_session"))
        )
    }


    single{
        // AlarmScheduler is shared: WindowAlarmFactory receives this same instance as
        // alarmScheduler.
        AlarmScheduler(context = androidContext(), appScope = get(named("driver_session")))
    }
    // ── Helpers ───────────────────────────────────────────────────────────────
    single {
        DpConverter(
            appContext = androidContext()
        )
    }

    single { CustomerRepo(get(),get()) }

    single {
        NotificationHelper(androidContext(), get(), scope = get(named("driver_session")))
    }

    single {
        NotificationProvider(androidContext(), get(),notificationDisplayHelper  = get(),applicationScope = get(named("driver_session")))
    }

    single {
        DefaultExceptionHandler(
            appContext = androidContext()
        )
    }

    single { DvirChecksProvider(get()) }

    single {
        // The explicit type arguments fix which definitions fill the two positional parameters.
        // The CustomerDVIRRepo passed in is the admin_session-scoped single defined above.
        AvailableRoutesRepo(get<VehicleApi>(), get<CustomerDVIRRepo>())
    }

    single {
        ResultHandler(
            context = androidContext(),
            authPrefs = get(),
            alriLioRepo = get()
        )
    }

    single {
        DriverLogManager(
            appContext = androidContext()
        )
    }

    single {
        // AlriLioRepo is a factory, so this single holds the AlriLioRepo made at its own first
        // resolution, a different object from the one VehiclesRepo holds.
        MyDriveManager(
            vehiclesRepo            = get(),
            analyticsTracker        = get(),
            authPrefs               = get(),
            appContext              = androidContext(),
            application             = get(),
            swipeToStartPreferences = get(),
            alriLioRepo            = get(),
            appScope                = get(named("driver_session"))
        )
    }

    // ── Builders ──────────────────────────────────────────────────────────────
    single { StopBuilder(androidContext()) }

    single {
        EditAnnotationManager(appContext = androidContext())
    }
    single {
        // Shares the GeofenceState single with GeofenceManager and StopSelectionManager, and with
        // every TurnByTurnNavigationManager.
        ParkingSpotManager(
            geofenceState = get(),
            context  = androidContext(),
            appScope = get(named("driver_session"))
        )
    }

    // ── StopSelectionManager ──────────────────────────────────────────────────
    single {
        StopSelectionManager(
            geofenceEventBus = get(),
            authPrefs = get(),
            alriLioRepo = get(),
            context = androidContext(),
            navigationController = get(),
            geofenceState = get(),
            appScope = get(named("driver_session"))
        )
    }


    // ── Scanner ───────────────────────────────────────────────────────────────
    single {
        CameraScanManager(
            alriLioRepo  = get(),
            driverDvirApi = get(),
            vehicleApi    = get(),
            authPrefs     = get(),
            appScope      = get(named("driver_session"))
        )
    }

    // ── UI ────────────────────────────────────────────────────────────────────
    single { UiLockingManager() }

    single {
        // ScheduleShiftsRepo is a factory, so this single keeps the instance built at its first
        // resolution. ShiftManager, PickupMonitorManager, SessionFactory and
        // TrainingStartupManager each receive a different one.
        TimeOffRequestRepo(
            scheduleShiftsRepo = get(),
            appScope           = get(named("driver_session"))
        )
    }

    // ── Messaging ─────────────────────────────────────────────────────────────
    single {
        // get<GroundAuthenticator>() names the key explicitly, so resolution needs a
        // GroundAuthenticator definition even if the authenticator parameter is declared as a
        // supertype.
        MessagingChannel(
            context          = androidContext(),
            messagingRepo    = get(),
            preferencesStore = get(),
            eventBus         = get(),
            config     = get(),
            authPrefs        = get(),
            authenticator    = get<GroundAuthenticator>(),
            appScope         = get(named("driver_session"))
        )
    }

    single {
        // MessagingRepo is a single. Every AlriLioRepo built by the factory below receives this
        // same MessagingRepo, even though the AlriLioRepos themselves are separate objects.
        MessagingRepo(
            adminApi = get(),
            config = get(),
        )
    }
    single {
        MessagingDisplayManager(
            appContext        = androidContext(),
            preferencesStorea = get()
        )
    }

    // application is resolved by type from the container, not taken from androidContext(), so an
    // Application must be resolvable when PushManager is first built.
    single { PushManager( application = get(), scope = get(named("driver_session"))) }
    single { ListenerAttacher(repo =  get()) }
    single { PreviousWorkedShiftsRepo(
        application = androidContext(),
        authStore = get(),
        authclient = get(),
        scheduleApi = get(),
        timecardApi = get()
    ) }

    single {
        VersionCheckerRepo(
            adminApi      = get(),
            deviceInfo    = get(),
            firmwareUtils = get()
        )
    }

    single<DocumentHolder> { CoreApplication() }

    single { FirebaseRemoteConfigWrapper() }
    single { RemoteConfigManager2(application = get()) }

    single { OrderedMapHolder(firebase = get()) }

    single {
        // Spelling out CoroutineScope shows what the driver_session qualifier keys: a
        // CoroutineScope. The appScope and scope arguments elsewhere request that same key.
        SupportConfig(
            configManager = get(),
            application = androidContext(),
            scope = get<CoroutineScope>(named("driver_session"))
        )
    }

    single {
        FeatureFlags(
            config = get()
        )
    }

    single { DarkModeManager(             authPrefs =get()) }

    single { StartupInitializer(
        context             = androidContext(),
        appScope            = get(named("driver_session")),
        transformer = get(),
        locationProviderManager = get()
    ) }

    // ── Prefetch + Route State ────────────────────────────────────────────────
    single { PrefetchCache(app = androidContext()) }
    // Reorders a lesson's answers when a failed test is retaken.
    single { VideoRepository() }

    single {
        RouteStateManager(
            app                   = androidContext(),
            appScope              = get(named("driver_session"))
        )
    }
    single {
        CustomerDataManager(
            customerApi = get(),
            appContext = androidContext(),
            authPrefs = get(),
            scheduleApi = get(),
            appScope = get(named("driver_session"))
        )
    }

    single {
        // The explicit type argument means this single receives the CustomerDataManager single
        // defined just above, so both managers hold the same instance.
        AnnotationDataManager(
            authPrefs = get(),
            pickupApi = get(),
            subZonesApi = get(),
            storage = get(),
            appContext = androidContext(),
            routeRepository = get(),
            customerDataManager = get<CustomerDataManager>(),
            appScope = get(named("driver_session"))
        )
    }

    single {
        ShiftManager(
            scheduleShiftsRepo = get(),
            appScope = get(named("driver_session"))
        )
    }

    single {
        // UserNotificationRepo is a factory, so this manager keeps the repo made at its own first
        // resolution and shares it with no other holder.
        UserNotificationManager(
            userNotificationRepo = get(),
            alriLioApi = get(),
            appScope = get(named("driver_session"))
        )
    }
    single { MyDriveDataSource(get()) }
    single {
        PickupMonitorManager(
            appContext        = androidContext(),
            appScope           = get(qualifier = named("driver_session")),
            authPrefs         = get(),
            scheduleShiftsRepo= get(),
            notificationProvider = get(),
            prefs             = get(),
        )
    }
    // Receives the shared AlarmScheduler single. repo and routeRepository are each resolved
    // separately by their parameter types.
    single { WindowAlarmFactory(
        context = androidContext(),
        repo = get(),
        appScope = get(named("driver_session")),
        authPrefs = get(),
        routeRepository = get(),
        alarmScheduler = get()
    ) }
    single {
        SessionFactory(
            sessionRepo = get(),
            scheduleShiftsRepo = get(),
            routeRepository = get(),
            authStore = get(),
            appContext = androidContext(),
            trainingSessionRepo =  get(),
            trainingRepo = get(),
        )
    }

    // Registers the value the name KoinModuleDefinition refers to. No constructor runs here; the
    // expression is evaluated once, on first resolution.
    single { KoinModuleDefinition }

    single { DataSource(get()) }

    single {
        StopWindowManager(
            routeRepository = get(),
            driverLateStopRepository = get(),
            timeProvider = get(),
            context = androidContext(),
            appScope = get(named("driver_session"))
        )
    }

    single{
        StoreHolder(
            app = androidContext(),
            prefs = get()
        )
    }

    single {
        // provideAuthToken is a lambda, so AuthPreferencesStore is looked up and getToken() is
        // called each time EventBuffer invokes it, not once at construction. A token stored after
        // EventBuffer is created is therefore still picked up.
        EventBuffer(
            connectivityChecker = get(),
            socketManagerProvider = get(),
            logger = get(),
            appScope = get(named("driver_session")),
            provideAuthToken = {get<AuthPreferencesStore>().getToken()},
        )
    }
    single {
        // VoiceGuidance and AlertSoundPlayer both take a speedMeasurer resolved by type.
        // VoiceGuidance is built once, while AlertSoundPlayer, a factory, is rebuilt on every
        // request.
        VoiceGuidance(
            context = androidContext(),
            speedMeasurer = get(),
            appScope = get(named("driver_session")),
        )
    }

    single {
        // Keeps a single RouteCalculator for its whole lifetime: the one resolved when
        // RouteController is first requested.
        RouteController(
            context = androidContext(),
            appScope = get(named("driver_session")),
            routeCalculator = get()
        )
    }
    single {
        TrainingIntentHandler(
            authPrefs = get(),
            alriLioRepo = get(),
            trainingChecker = get(),
            workScheduleRepo = get(),
            appScope = get(named("driver_session"))
        )
    }
    single {
        TrainingStartupManager(
            authPrefs = get(),
            scheduleShiftsRepo = get(),
            alriLioRepo = get(),
            auth = get(),
            approveTrainingShiftUseCase = get(),
            appScope = get(named("driver_session"))
        )
    }

    // ── Filter + Map ──────────────────────────────────────────────────────────
    single { StopFilterManager(alriLioRepo = get()) }

    single {
        AnnotationFilterSettings(
            appContext       = androidContext(),
        )
    }

    single { EventBus(get()) }
    single { MapDataManager(preferencesStore = get(),repo = get()) }

    single(qualifier = named("driver_session")) {
        listOf(
            single<LoginManager> { LoginManager(get(),get(),get()) },
            single<PreferencesStoreB> { PreferencesStoreB(get()) },
            single<AppEvent> {AppEventImpl(
                appDataStore = get()
            ) },
        )
    }

    single(qualifier = named("admin_session")) {
        listOf<Any>(

        )
    }

    factory<ActivityDefinition>(qualifier = named("MainActivityNamed")) {
        // Each request for this qualifier builds a new ActivityDefinition and calls
        // MainActivityModule().build() again, so the list paired with MainActivity is rebuilt
        // every time.
        ActivityDefinition(
            MainActivity::class.java,
            MainActivityModule().build()
        )
    }
    factory<ActivityDefinition>(qualifier = named("LoginActivityNamed")) {
        ActivityDefinition(
            LoginActivity::class.java,
            listOf(
                factory<PinLoginScreenViewModel> {
                    PinLoginScreenViewModel(get(),get(),get(),get(),get(),get())

                }

            )

        )
    }

    factory<ActivityDefinition>(qualifier = named("AdminActivityNamed")) {
        // Same pattern as the MainActivity entry: AdminActivityModule().build() runs again on each
        // request for the AdminActivityNamed qualifier.
        ActivityDefinition(
            AdminActivity::class.java,
            AdminActivityModule().build()
        )
    }


    factory<ActivityDefinition>(qualifier = named("RouteActivityNamed")) {
        // RouteListActivity is paired with an empty list, so this definition supplies no further
        // entries.
        ActivityDefinition(
            RouteListActivity::class.java,
            listOf()
        )
    }
    // ── Factories ─────────────────────────────────────────────────────────────
    factory<UserNotificationRepo> {
        // A factory, so each holder of UserNotificationRepo, UserNotificationManager included,
        // gets a separate instance built from the same API, preferences and event-bus definitions.
        UserNotificationRepo(
            userNotificationApi  = get(),
            authPreferences      = get(),
            eventBus             = get(),
        )
    }
    factory { VehicleStatusProvider(get(), get(), get(), get()) }

    factory { WorkScheduler(get()) }

    factory { UploadLocationManager(get(), get()) }

    // A factory: the singles that take alriLioRepo each get their own AlriLioRepo, captured when
    // that single is first built. No state is shared between them through this repo.
    factory { AlriLioRepo(alriLioApi = get(), scheduleShiftsApi = get(), messagingRepo = get(), networkStatusProvider = get())}

    // Wraps a fresh AlriLioRepo on every request, never a shared one.
    factory { AlriLioRepository(alriLioRepo = get()) }
    // A new DashboardRepo per request. Because ScheduleShiftsRepo is also a factory, each
    // DashboardRepo gets a newly built ScheduleShiftsRepo of its own.
    factory { DashboardRepo(
        scheduleShiftsRepo = get(),
        availableRoutesRepo = get(),
        routeConfigProvider = get(),
        repo = get()
    ) }
    factory { InspectionSetup(get()) }
    factory {
        NavigationStepRepo(
            application = androidContext(),
            navigationStepApi = get()
        )
    }
    factory {
        ScheduleEventsRepo(
            application = androidContext(),
            scheduleApi = get(),
            authStore = get(),
            authClient = get()
        )
    }
    factory {
        // Both this repo and ScheduleEventsRepo are factories, so one request for
        // ScheduleShiftsRepo builds two new objects: the repo and its own ScheduleEventsRepo.
        ScheduleShiftsRepo(
            application = androidContext(),
            scheduleApi = get(),
            scheduleEventsRepo = get(),
            routeRepository = get(),
            authStore =get(),
            authClient =get(),
            routeScheduleApi = get()
        )
    }
    factory {
        RouteScheduleRepo(
            application = androidContext(),
            routeScheduleApi = get(),
            authStore = get()
        )
    }

    factory {
        SubZonesRepo(
            application = androidContext(),
            subZonesApi = get(),
            authStore = get()
        )
    }

    factory {
        // All five arguments after the context are positional and resolved by the constructor's
        // parameter types. Adding a parameter without a default means adding another get() here.
        AnnouncementsSessionRepo(
            androidContext(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        AnnouncementsRepo(
            sessionRepo = get(),
            authStore = get()
        )
    }
    factory {
        AnnouncementsAndReadRepo(
            androidContext(),
            get(),
            get()
        )
    }
    factory {
        CustomerTerminalsRepo(
            application = androidContext(),
            customerTerminalsClient = get(),
            authStore = get()
        )
    }

    factory { MessagingSocketManager(get(), get(), get()) }

    // androidContext() as Application only succeeds when Koin was started with the Application as
    // its context; otherwise resolving ManifestViewModel throws ClassCastException. As a factory,
    // each request builds a new view model.
    factory { ManifestViewModel(
        context = androidContext(),
        app = androidContext() as Application,
        documentApi   = get(),
        formApi       = get(),
        prefs         = get(),
        vehicleRepository = get(),
        driverLogManager  = get(),
    ) }

    factory { WorkedShiftBreakRepository(
        driverRepository  = get(),
        preferencesStore  = get(),
        prefs             = get(),
        scheduleShiftsRepo= get(),
    ) }

    factory { StopRepo(
        api = get(),
        storage = get(),
        authStore = get()
    ) }

    factory { NotificationFilter(
        network = get(),
        dataApi = get(),
        listenerApi = get(),
        dako = get(),
        prefs = get()
    ) }

    factory {
        DriverDocumentsRepo(
            context = androidContext(),
            documentFormType = get(),
            authStore = get(),
            apiService = get()
        )
    }
    factory {
        AlertSoundPlayer(
            context = androidContext(),
            speedMeasurer = get(),
            notificationThrottler = get(),
            appScope = get(named("driver_session"))
        )
    }
    factory {
        // A new manager per request, but every one shares the NavigationSdk and GeofenceState
        // singles.
        TurnByTurnNavigationManager(
            application = get(),
            appScope = get(named("driver_session")),
            navigationSdk = get(),
            geofenceState = get()
        )
    }

    // AllDriversRepo, ActiveRoutesRepo and AlriLioRepo are all factories, so every request for
    // either repo also builds a fresh AlriLioRepo.
    factory {AllDriversRepo(
        context = androidContext(),
        alriLioRepo = get(),
        zoneManager = get()
    ) }

    factory {
        ActiveRoutesRepo(
        context = androidContext(),
        alriLioRepo = get(),
        zoneManager = get()
    )   }

    factory {
        RouteStatsRepo(
            app = androidContext() as Application,
            analyticsClient = get(),
            scopeProvider = get(),
            storage = get()
        )
    }

    factory {
        // Each request builds a new CurrentDayRoutesRepo, together with a fresh AlriLioRepo,
        // because both are factories.
        CurrentDayRoutesRepo(
            context = androidContext(),
            analyticsApi = get(),
            alriLioRepo = get(),
            preferencesStore = get(),
            scopeProvider = get()
        )
    }

    factory {
        // Needs only an analyticsClient resolved by type, and a new repo is built on every
        // request.
        MapAnnotationsRepo(
            analyticsClient = get()
        )
    }
}

