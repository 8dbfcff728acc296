/*
 * Populates a Koin module with singleton bindings for two Room databases, an AppSettings wrapper,
 * a RoomDatabase alias and one binding per DAO, and also answers two small callbacks chosen by the
 * integer variant. AppModuleHolder calls variant 0 once on a fresh Module and keeps that Module.
 * Each binding takes the same steps: use the class as the lookup key, pick a factory, wrap both in
 * a singleton-kind BeanDefinition under the root scope, and index it through a
 * SingleInstanceFactory. Factories are either inline lambdas that ask the scope for a database and
 * call one of its DAO accessors, or function objects built with integer arguments. No factory is
 * invoked while the module is filled; each one runs the first time its type is requested.
 */
package app.di

import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao
import app.preferences.AppSettings
import androidx.compose.material.ModalBottomSheetValue
import app.utils.DependencyFactory
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.AutoDeliveredStopDao
import com.talsatro.base.api.models.CurrentRouteDao
import com.talsatro.base.api.models.CustomerDao
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.api.models.DriverDocumentsDao
import com.talsatro.base.api.models.DriverEventLogDao
import com.talsatro.base.api.models.MapAnnotationDao
import com.talsatro.base.api.models.OfflineReorderDao
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.AlriLioDecimalDao
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.TerminalDao
import com.talsatro.base.api.models.announcements.AnnouncementDao
import com.talsatro.base.api.models.announcements.AnnouncementSessionsDao
import com.talsatro.base.api.models.dvir.CustomerDVIRDao
import com.talsatro.base.api.models.dvir.DriverDVIRDao
import com.talsatro.base.api.models.messaging.DriverMessageDao
import com.talsatro.base.api.models.navigation_steps.NavigationStepDao
import com.talsatro.base.api.models.notifications.UserNotificationDao
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.api.models.preferences.CustomerPreferenceDao
import com.talsatro.base.api.models.preferences.PreferencesDao
import com.talsatro.base.api.models.subzones.AddressFeatureSetDao
import com.talsatro.base.api.models.training.SessionAndTrainingDao
import com.talsatro.base.api.models.training.TrainingModuleDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import androidx.room.RoomDatabase

/**
 * The variant picks the behaviour. 0 fills a Module with definitions, 1 answers for a
 * ModalBottomSheetValue, and any other value reads a Stop (2, the "documents" route that MyDriveNavigation
 * adds, stands in MapNodeUpdaters.kt).
 */
class ModuleInitializer(val variant: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit for variant 0, a constant false for variant 1 and the Stop's navigationSequence
     * for every other variant. Each branch first casts arg to the type it expects, so a mismatched
     * argument throws instead of producing a value. The opt-in covers the Koin registration calls
     * used in variant 0.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(arg: Any?): Any? {
        // The variant is fixed at construction, so one instance always takes the same branch;
        // AppModuleHolder builds its instance with 0.
        return when (variant) {
            0 -> {
                // Registrations change this Module in place, and the caller keeps its own
                // reference to it, so nothing useful has to be returned.
                val module = arg as Module

                // Kind.Singleton together with SingleInstanceFactory means each bound class is
                // created at most once per Koin application and then shared by every later lookup.
                val singletonDefinition = Kind.Singleton
                val koinQualifier = named("_root_") // Koin's root scope qualifier

                // TalsaTroApiDatabase
                val databaseQualifier = TalsaTroApiDatabase::class
                // The API database is the root of most bindings below. The AppSettings,
                // RoomDatabase and many DAO factories ask the scope for it, so it is created on
                // the first such request and reused after that.
                val databaseFactory = ServiceDefinitions5(0)
                // The third argument is the optional named qualifier. Leaving it null lets callers
                // resolve each binding by class alone, as get<TalsaTroApiDatabase>() does in the
                // lambdas below.
                val databaseBeanDefinition = BeanDefinition(koinQualifier, databaseQualifier, null, databaseFactory, singletonDefinition)
                // indexPrimaryType files the factory under a key made from the class, the null
                // qualifier and the root scope. Only the primary class is indexed, so this entry
                // does not answer a RoomDatabase lookup; the separate RoomDatabase binding below
                // exists for that.
                module.indexPrimaryType(SingleInstanceFactory(databaseBeanDefinition))

                // AppSettings
                val appSettingsQualifier = AppSettings::class
                // get() infers TalsaTroApiDatabase from DatabaseWrapper's constructor, so
                // requesting AppSettings yields a wrapper around the shared API database. Its
                // clearAll empties only that database: the DAOs registered later against
                // TalsaTroAnonDatabase keep their rows.
                val appSettingsFactory: Definition<AppSettings> = { DatabaseWrapper(get()) }
                val appSettingsBeanDefinition = BeanDefinition(koinQualifier, appSettingsQualifier, null, appSettingsFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(appSettingsBeanDefinition))

                // RoomDatabase
                val roomDatabaseQualifier = RoomDatabase::class
                // Aliases RoomDatabase to the same TalsaTroApiDatabase singleton, so a
                // RoomDatabase lookup and a TalsaTroApiDatabase lookup return one object. This
                // compiles only because TalsaTroApiDatabase is a RoomDatabase subtype.
                val roomDatabaseFactory: Definition<RoomDatabase> = { get<TalsaTroApiDatabase>() }
                val roomDatabaseBeanDefinition = BeanDefinition(koinQualifier, roomDatabaseQualifier, null, roomDatabaseFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(roomDatabaseBeanDefinition))

                // DriverDao
                val driverDaoQualifier = DriverDao::class
                // Shows the inline DAO form. The first get<DriverDao>() runs this lambda, which
                // resolves the database (building it on that request if no earlier lookup did) and
                // calls driverDao(). This binding's own singleton factory then caches the DAO, so
                // later DriverDao lookups skip the accessor.
                val driverDaoFactory: Definition<DriverDao> = { get<TalsaTroApiDatabase>().driverDao() }
                val driverDaoBeanDefinition = BeanDefinition(koinQualifier, driverDaoQualifier, null, driverDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(driverDaoBeanDefinition))

                // AlriLioDao
                val alriLioDaoQualifier = AlriLioDao::class
                val alriLioDaoFactory: Definition<AlriLioDao> = { get<TalsaTroApiDatabase>().alriLioDao() }
                val alriLioDaoBeanDefinition = BeanDefinition(koinQualifier, alriLioDaoQualifier, null, alriLioDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(alriLioDaoBeanDefinition))

                // CustomerDao
                val customerDaoQualifier = CustomerDao::class
                val customerDaoFactory: Definition<CustomerDao> = { get<TalsaTroApiDatabase>().customerDao() }
                val customerDaoBeanDefinition = BeanDefinition(koinQualifier, customerDaoQualifier, null, customerDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(customerDaoBeanDefinition))

                // AlriLioAndStopsDao
                val alriLioAndStopsDaoQualifier = AlriLioAndStopsDao::class
                val alriLioAndStopsDaoFactory: Definition<AlriLioAndStopsDao> = { get<TalsaTroApiDatabase>().alriLioAndStopsDao() }
                val alriLioAndStopsDaoBeanDefinition = BeanDefinition(koinQualifier, alriLioAndStopsDaoQualifier, null, alriLioAndStopsDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(alriLioAndStopsDaoBeanDefinition))

                // StopsDao
                val stopsDaoQualifier = StopsDao::class
                val stopsDaoFactory: Definition<StopsDao> = { get<TalsaTroApiDatabase>().stopsDao() }
                val stopsDaoBeanDefinition = BeanDefinition(koinQualifier, stopsDaoQualifier, null, stopsDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(stopsDaoBeanDefinition))

                // NavigationStepDao
                val navigationStepDaoQualifier = NavigationStepDao::class
                // From here some factories are function objects built with integer arguments
                // instead of inline lambdas. BeanDefinition receives them the same way, and they
                // run only on the first lookup of their class.
                val navigationStepDaoFactory = DefinitionSwitchE(0)
                val navigationStepDaoBeanDefinition = BeanDefinition(koinQualifier, navigationStepDaoQualifier, null, navigationStepDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(navigationStepDaoBeanDefinition))

                // UserNotificationDao
                val userNotificationDaoQualifier = UserNotificationDao::class
                val userNotificationDaoFactory = DefinitionSwitchF(0)
                val userNotificationDaoBeanDefinition = BeanDefinition(koinQualifier, userNotificationDaoQualifier, null, userNotificationDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(userNotificationDaoBeanDefinition))

                // AddressFeatureSetDao
                val addressFeatureSetDaoQualifier = AddressFeatureSetDao::class
                val addressFeatureSetDaoFactory = ServiceDefinitionsB(0, 0)
                val addressFeatureSetDaoBeanDefinition = BeanDefinition(koinQualifier, addressFeatureSetDaoQualifier, null, addressFeatureSetDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(addressFeatureSetDaoBeanDefinition))

                // AnnouncementDao
                val announcementDaoQualifier = AnnouncementDao::class
                val announcementDaoFactory = DefinitionSwitchG(0)
                val announcementDaoBeanDefinition = BeanDefinition(koinQualifier, announcementDaoQualifier, null, announcementDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(announcementDaoBeanDefinition))

                // AnnouncementSessionsDao
                val announcementSessionsDaoQualifier = AnnouncementSessionsDao::class
                val announcementSessionsDaoFactory = DefinitionSwitchH(0, 0)
                val announcementSessionsDaoBeanDefinition = BeanDefinition(koinQualifier, announcementSessionsDaoQualifier, null, announcementSessionsDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(announcementSessionsDaoBeanDefinition))

                // StopPackageDao
                val stopPackageDaoQualifier = StopPackageDao::class
                val stopPackageDaoFactory = DefinitionSwitchI(0)
                val stopPackageDaoBeanDefinition = BeanDefinition(koinQualifier, stopPackageDaoQualifier, null, stopPackageDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(stopPackageDaoBeanDefinition))

                // TerminalDao
                val terminalDaoQualifier = TerminalDao::class
                val terminalDaoFactory = DefinitionSwitchJ(0, 0)
                val terminalDaoBeanDefinition = BeanDefinition(koinQualifier, terminalDaoQualifier, null, terminalDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(terminalDaoBeanDefinition))

                // DriverMessageDao
                val driverMessageDaoQualifier = DriverMessageDao::class
                // ServiceLambdaOne with variant 0 resolves TalsaTroApiDatabase from the scope and
                // returns its driverMessageDao, the same result an inline lambda would give.
                val driverMessageDaoFactory = ServiceLambdaOne(0)
                val driverMessageDaoBeanDefinition = BeanDefinition(koinQualifier, driverMessageDaoQualifier, null, driverMessageDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(driverMessageDaoBeanDefinition))

                // WorkedShiftsDao
                val workedShiftsDaoQualifier = WorkedShiftsDao::class
                // ServiceLambdaTwo with variant 0 returns the API database's workedShiftsDao. The
                // ParametersHolder it casts is not read on that path.
                val workedShiftsDaoFactory = ServiceLambdaTwo(0)
                val workedShiftsDaoBeanDefinition = BeanDefinition(koinQualifier, workedShiftsDaoQualifier, null, workedShiftsDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(workedShiftsDaoBeanDefinition))

                // WorkedShiftBreaksDao
                val workedShiftBreaksDaoQualifier = WorkedShiftBreaksDao::class
                // WorkedShiftBreaksDao goes back to the inline form, while WorkedShiftsDao above
                // uses ServiceLambdaTwo. Both end in an accessor on the same API database, so the
                // style of factory does not change which database serves the DAO.
                val workedShiftBreaksDaoFactory: Definition<WorkedShiftBreaksDao> = { get<TalsaTroApiDatabase>().workedShiftBreaksDao() }
                val workedShiftBreaksDaoBeanDefinition = BeanDefinition(koinQualifier, workedShiftBreaksDaoQualifier, null, workedShiftBreaksDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(workedShiftBreaksDaoBeanDefinition))

                // DriverDVIRDao
                val driverDVIRDaoQualifier = DriverDVIRDao::class
                // ServiceLambdaThree takes a variant and a marker that is never read. Variant 0
                // returns the API database's driverDVIRDao.
                val driverDVIRDaoFactory = ServiceLambdaThree(0, 0)
                val driverDVIRDaoBeanDefinition = BeanDefinition(koinQualifier, driverDVIRDaoQualifier, null, driverDVIRDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(driverDVIRDaoBeanDefinition))

                // CustomerDVIRDao
                val customerDVIRDaoQualifier = CustomerDVIRDao::class
                val customerDVIRDaoFactory: Definition<CustomerDVIRDao> = { get<TalsaTroApiDatabase>().customerDVIRDao() }
                val customerDVIRDaoBeanDefinition = BeanDefinition(koinQualifier, customerDVIRDaoQualifier, null, customerDVIRDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(customerDVIRDaoBeanDefinition))

                // PreferencesDao
                val preferencesDaoQualifier = PreferencesDao::class
                val preferencesDaoFactory: Definition<PreferencesDao> = { get<TalsaTroApiDatabase>().preferencesDao() }
                val preferencesDaoBeanDefinition = BeanDefinition(koinQualifier, preferencesDaoQualifier, null, preferencesDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(preferencesDaoBeanDefinition))

                // DriverDocumentsDao
                val driverDocumentsDaoQualifier = DriverDocumentsDao::class
                val driverDocumentsDaoFactory: Definition<DriverDocumentsDao> = { get<TalsaTroApiDatabase>().driverDocumentsDao() }
                val driverDocumentsDaoBeanDefinition = BeanDefinition(koinQualifier, driverDocumentsDaoQualifier, null, driverDocumentsDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(driverDocumentsDaoBeanDefinition))

                // TrainingModuleDao
                val trainingModuleDaoQualifier = TrainingModuleDao::class
                val trainingModuleDaoFactory: Definition<TrainingModuleDao> = { get<TalsaTroApiDatabase>().trainingModuleDao() }
                val trainingModuleDaoBeanDefinition = BeanDefinition(koinQualifier, trainingModuleDaoQualifier, null, trainingModuleDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(trainingModuleDaoBeanDefinition))

                // SessionAndTrainingDao
                val sessionAndTrainingDaoQualifier = SessionAndTrainingDao::class
                // Factory objects like this one are constructed now but invoked only on first
                // lookup. An exception thrown inside one therefore appears at that lookup, not
                // while the module is being filled.
                val sessionAndTrainingDaoFactory = ServiceDefinitions1(0)
                val sessionAndTrainingDaoBeanDefinition = BeanDefinition(koinQualifier, sessionAndTrainingDaoQualifier, null, sessionAndTrainingDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(sessionAndTrainingDaoBeanDefinition))

                // AlriLioDecimalDao
                val alriLioDecimalDaoQualifier = AlriLioDecimalDao::class
                val alriLioDecimalDaoFactory = ServiceDefinitions2(0)
                val alriLioDecimalDaoBeanDefinition = BeanDefinition(koinQualifier, alriLioDecimalDaoQualifier, null, alriLioDecimalDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(alriLioDecimalDaoBeanDefinition))

                // CurrentRouteDao
                val currentRouteDaoQualifier = CurrentRouteDao::class
                val currentRouteDaoFactory = ServiceDefinitions3(0)
                val currentRouteDaoBeanDefinition = BeanDefinition(koinQualifier, currentRouteDaoQualifier, null, currentRouteDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(currentRouteDaoBeanDefinition))

                // MapAnnotationDao
                val mapAnnotationDaoQualifier = MapAnnotationDao::class
                val mapAnnotationDaoFactory = ServiceDefinitions4(0)
                val mapAnnotationDaoBeanDefinition = BeanDefinition(koinQualifier, mapAnnotationDaoQualifier, null, mapAnnotationDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(mapAnnotationDaoBeanDefinition))

                // TalsaTroAnonDatabase
                val talsaTroAnonDatabaseQualifier = TalsaTroAnonDatabase::class
                // This is the second database singleton. Every inline lambda below that names
                // TalsaTroAnonDatabase draws its DAO from it rather than from the API database,
                // and AppSettings.clearAll does not touch it.
                val talsaTroAnonDatabaseFactory = ServiceDefinitions6(0, 0)
                val talsaTroAnonDatabaseBeanDefinition = BeanDefinition(koinQualifier, talsaTroAnonDatabaseQualifier, null, talsaTroAnonDatabaseFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(talsaTroAnonDatabaseBeanDefinition))

                // LocationInfoDao
                val locationInfoDaoQualifier = LocationInfoDao::class
                val locationInfoDaoFactory = DependencyFactory(1)
                val locationInfoDaoBeanDefinition = BeanDefinition(koinQualifier, locationInfoDaoQualifier, null, locationInfoDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(locationInfoDaoBeanDefinition))

                // LocationDriverDataDao
                val locationDriverDataDaoQualifier = LocationDriverDataDao::class
                val locationDriverDataDaoFactory = ServiceDefinitions7(0)
                val locationDriverDataDaoBeanDefinition = BeanDefinition(koinQualifier, locationDriverDataDaoQualifier, null, locationDriverDataDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(locationDriverDataDaoBeanDefinition))

                // OfflineStopActionDao
                val offlineStopActionDaoQualifier = OfflineStopActionDao::class
                // Unlike the earlier inline lambdas, this one resolves TalsaTroAnonDatabase. Its
                // first lookup triggers the TalsaTroAnonDatabase binding above if nothing has
                // requested that database yet.
                val offlineStopActionDaoFactory: Definition<OfflineStopActionDao> = { get<TalsaTroAnonDatabase>().offlineStopActionDao() }
                val offlineStopActionDaoBeanDefinition = BeanDefinition(koinQualifier, offlineStopActionDaoQualifier, null, offlineStopActionDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(offlineStopActionDaoBeanDefinition))

                // DriverEventLogDao
                val driverEventLogDaoQualifier = DriverEventLogDao::class
                val driverEventLogDaoFactory: Definition<DriverEventLogDao> = { get<TalsaTroAnonDatabase>().driverEventLogDao() }
                val driverEventLogDaoBeanDefinition = BeanDefinition(koinQualifier, driverEventLogDaoQualifier, null, driverEventLogDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(driverEventLogDaoBeanDefinition))

                // OfflineReorderDao
                val offlineReorderDaoQualifier = OfflineReorderDao::class
                val offlineReorderDaoFactory: Definition<OfflineReorderDao> = { get<TalsaTroAnonDatabase>().offlineReorderDao() }
                val offlineReorderDaoBeanDefinition = BeanDefinition(koinQualifier, offlineReorderDaoQualifier, null, offlineReorderDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(offlineReorderDaoBeanDefinition))

                // OfflineTransferDao
                val offlineTransferDaoQualifier = OfflineTransferDao::class
                val offlineTransferDaoFactory: Definition<OfflineTransferDao> = { get<TalsaTroAnonDatabase>().offlineTransferDao() }
                val offlineTransferDaoBeanDefinition = BeanDefinition(koinQualifier, offlineTransferDaoQualifier, null, offlineTransferDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(offlineTransferDaoBeanDefinition))

                // OfflinePackageProofDao
                val offlinePackageProofDaoQualifier = OfflinePackageProofDao::class
                val offlinePackageProofDaoFactory: Definition<OfflinePackageProofDao> = { get<TalsaTroAnonDatabase>().offlinePackageProofDao() }
                val offlinePackageProofDaoBeanDefinition = BeanDefinition(koinQualifier, offlinePackageProofDaoQualifier, null, offlinePackageProofDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(offlinePackageProofDaoBeanDefinition))

                // OfflineSyncObjectDao
                val offlineSyncObjectDaoQualifier = OfflineSyncObjectDao::class
                val offlineSyncObjectDaoFactory = ServiceDefinitionsA(0)
                val offlineSyncObjectDaoBeanDefinition = BeanDefinition(koinQualifier, offlineSyncObjectDaoQualifier, null, offlineSyncObjectDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(offlineSyncObjectDaoBeanDefinition))

                // CustomerPreferenceDao
                val customerPreferenceDaoQualifier = CustomerPreferenceDao::class
                val customerPreferenceDaoFactory = ServiceDefinitionsC(0, 0)
                val customerPreferenceDaoBeanDefinition = BeanDefinition(koinQualifier, customerPreferenceDaoQualifier, null, customerPreferenceDaoFactory, singletonDefinition)
                module.indexPrimaryType(SingleInstanceFactory(customerPreferenceDaoBeanDefinition))

                // AutoDeliveredStopDao
                val autoDeliveredStopDaoQualifier = AutoDeliveredStopDao::class
                val autoDeliveredStopDaoFactory: Definition<AutoDeliveredStopDao> = { get<TalsaTroAnonDatabase>().autoDeliveredStopDao() }
                val autoDeliveredStopDaoBeanDefinition = BeanDefinition(koinQualifier, autoDeliveredStopDaoQualifier, null, autoDeliveredStopDaoFactory, singletonDefinition)
                // This is the last registration. Block order does not matter for resolution,
                // because each factory looks up its dependencies when it runs. Two blocks indexing
                // the same class with the same null qualifier would share one key.
                module.indexPrimaryType(SingleInstanceFactory(autoDeliveredStopDaoBeanDefinition))

                // Variant 0 returns Unit, and the caller ignores it.
                Unit
            }
            // The cast on the next line exists only to reject a non-ModalBottomSheetValue
            // argument. Every sheet state, for example Hidden or Expanded, gets the same false.
            1 -> {
                arg as ModalBottomSheetValue
                false
            }
            else -> {
                // Any variant other than 0 or 1, for example 2 or -1, reaches this branch. A
                // non-Stop argument or a null makes the cast throw, because it targets the
                // non-null Stop type.
                val stop = arg as Stop
                // The value comes back typed as Any?, so callers must cast it back to
                // navigationSequence's own type.
                stop.navigationSequence
            }
        }
    }
}
