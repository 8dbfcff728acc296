/*
 * Backs the app's Room database. Room calls createOpenHelper once, and the RoomOpenHelper built
 * there drives the delegate: it creates every table on a fresh file, checks the stored identity
 * hash and each table's shape after creation or migration, and drops everything when a destructive
 * migration runs. onOpen hands the connection and the invalidation tracker setup to the base
 * class; after that, the DAO getters build each DAO once, on demand, against this instance. Table
 * names and columns are spelled out in the CREATE statements, the validation maps, the tracker
 * list and the DROP and DELETE lists, and all of them must change together with the identity hash.
 */
package com.talsatro.android.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.talsatro.base.api.models.CurrentRouteDao
import com.talsatro.base.api.models.CurrentRouteDao_Impl
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioAndStopsDao_Impl
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.StopsDao_Impl
import com.talsatro.base.api.models.TerminalDao
import com.talsatro.base.api.models.TerminalDao_Impl
import com.talsatro.base.api.models.MapAnnotationDao
import com.talsatro.base.api.models.MapAnnotationDao_Impl
import com.talsatro.base.api.models.AlriLioDecimalDao
import com.talsatro.base.api.models.AlriLioDecimalDao_Impl
import com.talsatro.base.api.models.CustomerDao
import com.talsatro.base.api.models.CustomerDao_Impl
import com.talsatro.base.api.models.DriverDocumentsDao
import com.talsatro.base.api.models.DriverDocumentsDao_Impl
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.AlriLioDao_Impl
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.api.models.DriverDao_Impl
import com.talsatro.base.api.models.messaging.DriverMessageDao
import com.talsatro.base.api.models.messaging.DriverMessageDao_Impl
import com.talsatro.base.api.models.navigation_steps.NavigationStepDao
import com.talsatro.base.api.models.navigation_steps.NavigationStepDao_Impl
import com.talsatro.base.api.models.preferences.PreferencesDao
import com.talsatro.base.api.models.preferences.PreferencesDao_Impl
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.api.models.packages.StopPackageDao_Impl
import com.talsatro.base.api.models.announcements.AnnouncementDao
import com.talsatro.base.api.models.announcements.AnnouncementDao_Impl
import com.talsatro.base.api.models.dvir.CustomerDVIRDao
import com.talsatro.base.api.models.dvir.CustomerDVIRDao_Impl
import com.talsatro.base.api.models.dvir.DriverDVIRDao
import com.talsatro.base.api.models.dvir.DriverDVIRDao_Impl
import com.talsatro.base.api.models.subzones.AddressFeatureSetDao
import com.talsatro.base.api.models.subzones.AddressFeatureSetDao_Impl
import com.talsatro.base.api.models.announcements.AnnouncementSessionsDao
import com.talsatro.base.api.models.announcements.AnnouncementSessionsDao_Impl
import com.talsatro.base.api.models.training.TrainingModuleDao
import com.talsatro.base.api.models.training.TrainingModuleDao_Impl
import com.talsatro.base.api.models.training.SessionAndTrainingDao
import com.talsatro.base.api.models.training.SessionAndTrainingDao_Impl
import com.talsatro.base.api.models.notifications.UserNotificationDao
import com.talsatro.base.api.models.notifications.UserNotificationDao_Impl
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao_Impl
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao_Impl

/**
 * Room implementation of [TalsaTroApiDatabase] in the shape Room 2.6.1 generates: the tables of
 * the entities its DAOs read and write (columns as the DAOs bind them), schema validation, the
 * invalidation tracker and one lazily made instance of each DAO.
 */
class TalsaTroApiDatabase_Impl : TalsaTroApiDatabase() {
    @Volatile
    private var _currentRouteDao: CurrentRouteDao? = null

    @Volatile
    private var _alriLioAndStopsDao: AlriLioAndStopsDao? = null

    @Volatile
    private var _stopsDao: StopsDao? = null

    @Volatile
    private var _terminalDao: TerminalDao? = null

    @Volatile
    private var _mapAnnotationDao: MapAnnotationDao? = null

    @Volatile
    private var _alriLioDecimalDao: AlriLioDecimalDao? = null

    @Volatile
    private var _customerDao: CustomerDao? = null

    @Volatile
    private var _driverDocumentsDao: DriverDocumentsDao? = null

    @Volatile
    private var _alriLioDao: AlriLioDao? = null

    @Volatile
    private var _driverDao: DriverDao? = null

    @Volatile
    private var _driverMessageDao: DriverMessageDao? = null

    @Volatile
    private var _navigationStepDao: NavigationStepDao? = null

    @Volatile
    private var _preferencesDao: PreferencesDao? = null

    @Volatile
    private var _stopPackageDao: StopPackageDao? = null

    @Volatile
    private var _announcementDao: AnnouncementDao? = null

    @Volatile
    private var _customerDVIRDao: CustomerDVIRDao? = null

    @Volatile
    private var _driverDVIRDao: DriverDVIRDao? = null

    @Volatile
    private var _addressFeatureSetDao: AddressFeatureSetDao? = null

    @Volatile
    private var _announcementSessionsDao: AnnouncementSessionsDao? = null

    @Volatile
    private var _trainingModuleDao: TrainingModuleDao? = null

    @Volatile
    private var _sessionAndTrainingDao: SessionAndTrainingDao? = null

    @Volatile
    private var _userNotificationDao: UserNotificationDao? = null

    @Volatile
    private var _workedShiftBreaksDao: WorkedShiftBreaksDao? = null

    /**
     * This is the last DAO slot; there is one field per getter. A DAO added to the abstract
     * database needs a field here and a getter below in the same pattern.
     */
    @Volatile
    private var _workedShiftsDao: WorkedShiftsDao? = null

    /**
     * Builds the SQLite helper that Room opens connections through. The RoomOpenHelper callback
     * carries all the schema logic, and the factory from the configuration supplies the actual
     * helper. The file is not touched until Room first asks for a readable or writable database.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) declares schema version 1. A file recorded at another version goes through
        // Room's migration path. Because getAutoMigrations supplies none, those migrations must
        // come from the builder's configuration or, where destructive fallback is allowed, end in
        // dropAllTables followed by createAllTables.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            // Runs only when the file has no schema yet; IF NOT EXISTS keeps a partly created file
            // from failing on tables that already exist. Backticks quote every table and column
            // name, which lets SQL keywords such as `from`, `to`, `key`, `values` and `end` serve
            // as column names.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // CurrentRoute is keyed by id, and only id and route are NOT NULL, so every other
                // column may hold SQL NULL. milesTraveled is INTEGER here but REAL NOT NULL in
                // AlriLio, so the same-named figure has different affinity in the two tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentRoute` (`id` INTEGER NOT NULL, `route` INTEGER NOT NULL, `day` TEXT, `driverId` INTEGER, `vehicle` INTEGER, `url` TEXT, `current` INTEGER, `milesTraveled` INTEGER, `milesTotal` REAL, `estTravelTime` INTEGER, `estDistance` INTEGER, `status` TEXT, `optimizeSeq` INTEGER, `estimateOnly` INTEGER, `driver` TEXT, `routeName` TEXT, PRIMARY KEY(`id`))")
                // Stop is the widest table, at 44 columns, keyed by id. NOT NULL holds only for
                // alriLioId, navigationSequence, latitude, longitude, addressVerified,
                // addressFlagged and hidden, so an insert must carry those.
                // navigationSequenceManual and the rest may be NULL. Yes/no columns are INTEGER
                // because SQLite has no boolean type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stop` (`id` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `navigationSequence` INTEGER NOT NULL, `navigationSequenceManual` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stopType` TEXT, `priorityZone` INTEGER, `delivered` INTEGER, `deliveryAttempted` INTEGER, `recipientName` TEXT, `recipientStreet` TEXT, `recipientStreet2` TEXT, `recipientCity` TEXT, `recipientState` TEXT, `recipientZip` TEXT, `recipientPhone` TEXT, `addressNotes` TEXT, `addressVerified` INTEGER NOT NULL, `addressFlagged` INTEGER NOT NULL, `addressFlag` TEXT, `totalPackages` INTEGER, `packageTrackingNumbers` TEXT, `premiumService` TEXT, `stopInstructions` TEXT, `SID` TEXT, `alternateLocation` TEXT, `scheduledPickup` TEXT, `geocoderSource` TEXT, `stopLocation` TEXT, `doorLocation` TEXT, `modifiedOffline` INTEGER, `estimated` INTEGER, `totalVolume` TEXT, `persistLocation` INTEGER, `signatureRequired` INTEGER, `markerShapeValue` INTEGER, `classification` INTEGER, `carrierStatus` TEXT, `combinedStatus` TEXT, `shouldDelete` INTEGER, `stopWindow` TEXT, `autoDelivered` INTEGER, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Terminal is keyed by terminalId rather than id, and customerId is NOT NULL. The
                // address parts and terminalLocation are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Terminal` (`terminalId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `terminalName` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `terminalLocation` TEXT, PRIMARY KEY(`terminalId`))")
                // MapAnnotation is keyed by id, with customer and category NOT NULL. created,
                // modified and expiresAt are nullable INTEGER columns, while location and the
                // address parts are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MapAnnotation` (`id` INTEGER NOT NULL, `created` INTEGER, `modified` INTEGER, `customer` INTEGER NOT NULL, `createdBy` TEXT, `updatedBy` TEXT, `location` TEXT, `notes` TEXT, `category` INTEGER NOT NULL, `expiresAt` INTEGER, `normalizedAddress` TEXT, `street` TEXT, `street2` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, PRIMARY KEY(`id`))")
                // AlriLioDecimalStat has five columns, all NOT NULL, keyed by id. alriLioId,
                // source and type are integers and value is REAL, so each row holds one number
                // tagged by those three fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AlriLioDecimalStat` (`id` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `type` INTEGER NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`))")
                // Customer is keyed by id and has 27 columns. The thresholds and switches marked
                // NOT NULL (hasSubscribed, stopTimeThreshold, deliveryCheckRadius, enableDVIRs,
                // uiLockSpeedThreshold, shiftStartGeofence and the allow, prework, proof and
                // multiDay flags) must be present on every insert. messageDialogTimeout,
                // autoClockOutRadius and allowSignatureRefused may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `street` TEXT, `state` TEXT, `zipcode` TEXT, `hasSubscribed` INTEGER NOT NULL, `enabledServices` TEXT, `gpsRecordingPolicy` TEXT, `stopTimeThreshold` INTEGER NOT NULL, `deliveryCheckRadius` INTEGER NOT NULL, `messageDialogTimeout` INTEGER, `enableDVIRs` INTEGER NOT NULL, `routeAssignmentMode` TEXT, `autoClockOutRadius` REAL, `uiLockMode` TEXT, `uiLockSpeedThreshold` INTEGER NOT NULL, `allowDriverDismissBreak` INTEGER NOT NULL, `shiftStartGeofence` INTEGER NOT NULL, `allowDriverSetAutoDelivery` INTEGER NOT NULL, `preworkRouteEnabled` INTEGER NOT NULL, `preworkModeEnabled` INTEGER NOT NULL, `proofOfDeliveryEnabled` INTEGER NOT NULL, `preworkRestrictGeofence` INTEGER NOT NULL, `primaryUser` TEXT, `allowSignatureRefused` INTEGER, `multiDayShiftsEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // DriverDocument is keyed by id, with driver and documentType NOT NULL. expiration
                // is TEXT rather than INTEGER, and authHeader is kept in the same row as imageUrl.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DriverDocument` (`id` INTEGER NOT NULL, `driver` INTEGER NOT NULL, `documentType` INTEGER NOT NULL, `expiration` TEXT, `imageUrl` TEXT, `sendNotification` INTEGER, `authHeader` TEXT, PRIMARY KEY(`id`))")
                // AlriLio is keyed by alriLioId. milesTraveled, milesTotal and driveTime are REAL
                // NOT NULL, and isCurrentAlriLio, isCarrierSyncPreview, estimateOnly and
                // optimizeSeq are NOT NULL integers. stopsPerHour, the two estimates and updatedAt
                // may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AlriLio` (`alriLioId` INTEGER NOT NULL, `day` TEXT, `url` TEXT, `optimizeUrl` TEXT, `optimizeSeq` INTEGER NOT NULL, `isCurrentAlriLio` INTEGER NOT NULL, `status` TEXT, `route` TEXT, `driver` TEXT, `estimateOnly` INTEGER NOT NULL, `milesTraveled` REAL NOT NULL, `milesTotal` REAL NOT NULL, `driveTime` REAL NOT NULL, `stopsPerHour` REAL, `estimatedTravelTime` REAL, `estimatedDistance` REAL, `endLocations` TEXT, `isCarrierSyncPreview` INTEGER NOT NULL, `priorityZones` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`alriLioId`))")
                // Driver is keyed by driverId and has 30 columns. Only driverId and customer are
                // NOT NULL, so the shift, drive, stop and mile figures and the user fields such as
                // username and email may all be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Driver` (`driverId` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `route` INTEGER, `userAgent` TEXT, `isManager` INTEGER, `fedexDriverId` TEXT, `lockUIWhenDriving` INTEGER, `mobileNotifications` INTEGER, `isClockedIn` INTEGER, `hasStartedDriveTime` INTEGER, `shiftTimeToday` REAL, `driveTimeToday` REAL, `shiftTimeThisWeek` REAL, `driveTimeThisWeek` REAL, `stopCountToday` REAL, `stopsPerHourToday` REAL, `stopsPerHourThisWeek` REAL, `milesTraveledToday` REAL, `milesTraveledThisWeek` REAL, `milesTraveledAllTime` REAL, `allowReorderRoute` INTEGER, `lastLocation` TEXT, `roomUpdatedAt` INTEGER, `userId` INTEGER, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `lastLogin` INTEGER, `routeId` INTEGER, PRIMARY KEY(`driverId`))")
                // DriverMessage is keyed by id. `from` and `to` are SQL keywords and work as
                // column names only because they are quoted. Every column but id is nullable, body
                // included.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DriverMessage` (`id` INTEGER NOT NULL, `dt` INTEGER, `read` INTEGER, `body` TEXT, `priority` TEXT, `from` TEXT, `to` TEXT, PRIMARY KEY(`id`))")
                // NavigationStep has a two-column key, so a row is identified by the pair
                // (alriLio, sequence). For example, steps 0, 1 and 2 of alriLio 7 coexist, but a
                // second (7, 1) violates the key. distance and duration are NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NavigationStep` (`alriLio` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `encodedPolyline` TEXT, `htmlInstructions` TEXT, PRIMARY KEY(`alriLio`, `sequence`))")
                // Preference is keyed by the TEXT column `key`, not by id, so two rows may share
                // an id but never a key. id and driver are still NOT NULL. `key` needs its quotes
                // because it is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`id` INTEGER NOT NULL, `driver` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `created` INTEGER, `modified` INTEGER, PRIMARY KEY(`key`))")
                // StopPackage is keyed by id. stopId is NOT NULL while alriLioId may be NULL, so a
                // package row always names its stop but need not carry an alriLioId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StopPackage` (`id` INTEGER NOT NULL, `alriLioId` INTEGER, `stopId` INTEGER NOT NULL, `trackingNumber` TEXT, `premSVC` TEXT, `signatureRequired` INTEGER, `statusId` INTEGER, `timestamp` INTEGER, `delivered` INTEGER, `sourceConflict` INTEGER, `location` TEXT, `carrierCode` TEXT, PRIMARY KEY(`id`))")
                // Announcement is keyed by id, with customerId and seen NOT NULL. videoId, mux and
                // sessionId may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`id` INTEGER NOT NULL, `created` INTEGER, `published` INTEGER, `body` TEXT, `customerId` INTEGER NOT NULL, `title` TEXT, `videoId` INTEGER, `mux` TEXT, `seen` INTEGER NOT NULL, `sessionId` INTEGER, PRIMARY KEY(`id`))")
                // CustomerDVIR has four columns keyed by id. customerInspectionPoints is a single
                // TEXT column, so whatever it holds is stored as one string per row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerDVIR` (`id` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `dvirType` TEXT, `customerInspectionPoints` TEXT, PRIMARY KEY(`id`))")
                // DriverDVIR is keyed by id, with driverId and customerDVIRId NOT NULL. No foreign
                // key ties customerDVIRId to CustomerDVIR, so SQLite accepts an id that has no
                // matching row. `values` is quoted because it is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DriverDVIR` (`id` INTEGER NOT NULL, `date` INTEGER, `driverId` INTEGER NOT NULL, `customerDVIRId` INTEGER NOT NULL, `driverSignature` TEXT, `mechanicSignature` TEXT, `values` TEXT, PRIMARY KEY(`id`))")
                // AddressFeatureSet is keyed by id, and only id is NOT NULL. customerId may be
                // NULL, and the address, location and features columns are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AddressFeatureSet` (`id` INTEGER NOT NULL, `customerId` INTEGER, `name` TEXT, `street` TEXT, `street2` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `normalizedAddress` TEXT, `location` TEXT, `features` TEXT, PRIMARY KEY(`id`))")
                // The table name is plural, AnnouncementsSession, unlike Announcement; it is keyed
                // by id with announcementId NOT NULL. driverId and seen may be NULL here, whereas
                // Announcement.seen is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnnouncementsSession` (`id` INTEGER NOT NULL, `announcementId` INTEGER NOT NULL, `driverId` INTEGER, `seen` INTEGER, PRIMARY KEY(`id`))")
                // TrainingModule is keyed by id and has 15 columns. isTrainingTest and completed
                // are NOT NULL. The question columns and trainingMedia are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TrainingModule` (`id` INTEGER NOT NULL, `moduleDate` TEXT, `trainingCategory` TEXT, `moduleTitle` TEXT, `moduleDescription` TEXT, `imageContentUrl` TEXT, `isTrainingTest` INTEGER NOT NULL, `textContent` TEXT, `moduleOrder` INTEGER, `trainingMedia` TEXT, `multipleChoiceQuestions` TEXT, `trueFalseQuestions` TEXT, `requiredCorrectCount` INTEGER, `vimeoLink` TEXT, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // SessionAndTrainingModule repeats TrainingModule's 15 columns after sessionId and
                // sessionCompleted. It is keyed by sessionId, and every module column is nullable
                // here, including id, isTrainingTest and completed, so a row can hold a session
                // with no module data.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SessionAndTrainingModule` (`sessionId` INTEGER NOT NULL, `sessionCompleted` INTEGER NOT NULL, `id` INTEGER, `moduleDate` TEXT, `trainingCategory` TEXT, `moduleTitle` TEXT, `moduleDescription` TEXT, `imageContentUrl` TEXT, `isTrainingTest` INTEGER, `textContent` TEXT, `moduleOrder` INTEGER, `trainingMedia` TEXT, `multipleChoiceQuestions` TEXT, `trueFalseQuestions` TEXT, `requiredCorrectCount` INTEGER, `vimeoLink` TEXT, `completed` INTEGER, PRIMARY KEY(`sessionId`))")
                // UserNotification is keyed by id with user NOT NULL. `user` and `event` are
                // quoted like every other name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserNotification` (`id` INTEGER NOT NULL, `dt` INTEGER, `user` INTEGER NOT NULL, `message` TEXT, `url` TEXT, `event` TEXT, `seen` INTEGER, PRIMARY KEY(`id`))")
                // WorkedShiftBreak is keyed by id with workedShiftId NOT NULL. start and end are
                // nullable INTEGERs, so a row may have start set and end NULL. `end` needs its
                // quotes because it is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkedShiftBreak` (`id` INTEGER NOT NULL, `workedShiftId` INTEGER NOT NULL, `start` INTEGER, `end` INTEGER, PRIMARY KEY(`id`))")
                // WorkedShift is keyed by id, with customer and driver NOT NULL; start, end and
                // startLocation may be NULL. No foreign key links WorkedShiftBreak.workedShiftId
                // to this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkedShift` (`id` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `driver` INTEGER NOT NULL, `start` INTEGER, `end` INTEGER, `startLocation` TEXT, PRIMARY KEY(`id`))")
                // room_master_table holds Room's own bookkeeping, not app data. It is absent from
                // the DROP and DELETE lists and from the tracker, so it survives clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores this schema's identity hash. On later opens RoomOpenHelper compares the
                // stored value with the hash passed to its constructor below and refuses a file
                // whose hash differs, so the hash must be replaced whenever any table definition
                // here changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a08f4121fe95d16150886705017bb2a')")
            }

            // Called by RoomOpenHelper when a destructive migration wipes the schema;
            // createAllTables runs afterwards to rebuild it.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Tables are dropped in the order they were created. Since no table declares a
                // foreign key, the order carries no constraint, and IF EXISTS lets the drop run on
                // a file where some tables were never made.
                db.execSQL("DROP TABLE IF EXISTS `CurrentRoute`")
                db.execSQL("DROP TABLE IF EXISTS `Stop`")
                db.execSQL("DROP TABLE IF EXISTS `Terminal`")
                db.execSQL("DROP TABLE IF EXISTS `MapAnnotation`")
                db.execSQL("DROP TABLE IF EXISTS `AlriLioDecimalStat`")
                db.execSQL("DROP TABLE IF EXISTS `Customer`")
                db.execSQL("DROP TABLE IF EXISTS `DriverDocument`")
                db.execSQL("DROP TABLE IF EXISTS `AlriLio`")
                db.execSQL("DROP TABLE IF EXISTS `Driver`")
                db.execSQL("DROP TABLE IF EXISTS `DriverMessage`")
                db.execSQL("DROP TABLE IF EXISTS `NavigationStep`")
                db.execSQL("DROP TABLE IF EXISTS `Preference`")
                db.execSQL("DROP TABLE IF EXISTS `StopPackage`")
                db.execSQL("DROP TABLE IF EXISTS `Announcement`")
                db.execSQL("DROP TABLE IF EXISTS `CustomerDVIR`")
                db.execSQL("DROP TABLE IF EXISTS `DriverDVIR`")
                db.execSQL("DROP TABLE IF EXISTS `AddressFeatureSet`")
                db.execSQL("DROP TABLE IF EXISTS `AnnouncementsSession`")
                db.execSQL("DROP TABLE IF EXISTS `TrainingModule`")
                db.execSQL("DROP TABLE IF EXISTS `SessionAndTrainingModule`")
                db.execSQL("DROP TABLE IF EXISTS `UserNotification`")
                db.execSQL("DROP TABLE IF EXISTS `WorkedShiftBreak`")
                db.execSQL("DROP TABLE IF EXISTS `WorkedShift`")
                // The callbacks registered on the builder are told only after every table is gone
                // and before createAllTables recreates them.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // Runs after createAllTables on a new file only, and just forwards to the builder's
            // callbacks; later opens go through onOpen instead.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // Runs on each open, after RoomOpenHelper's identity check has passed.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Records the open connection in the base class, whose open-state checks read this
                // reference.
                mDatabase = db
                // Sets up the invalidation tracker's bookkeeping on this connection. Without it,
                // observable DAO queries would not be told when these tables change.
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // This is Room's standard pre-migration step, dropping FTS sync triggers; none of the
            // tables created above is an FTS table.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Called after migrations, and when tables are created over a file that already held
            // some, to compare each table as declared here with what the file holds. The first
            // mismatch returns an invalid result, and Room aborts the open with its message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column takes a name, declared type, notNull, primary-key position (0 means
                // not in the key, 1 the first key column) and default value. This must mirror the
                // CREATE statement: id is (true, 1) for INTEGER NOT NULL PRIMARY KEY, and day is
                // (false, 0) for nullable TEXT.
                val _columnsCurrentRoute = HashMap<String, TableInfo.Column>(16)
                _columnsCurrentRoute["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["route"] = TableInfo.Column("route", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["day"] = TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["driverId"] = TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["vehicle"] = TableInfo.Column("vehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["url"] = TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["current"] = TableInfo.Column("current", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["milesTraveled"] = TableInfo.Column("milesTraveled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["milesTotal"] = TableInfo.Column("milesTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["estTravelTime"] = TableInfo.Column("estTravelTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["estDistance"] = TableInfo.Column("estDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["status"] = TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["optimizeSeq"] = TableInfo.Column("optimizeSeq", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["estimateOnly"] = TableInfo.Column("estimateOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["driver"] = TableInfo.Column("driver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCurrentRoute["routeName"] = TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // The expected table also has empty foreign-key and index sets, so an index added
                // to the file alone would count as a mismatch too.
                val _infoCurrentRoute = TableInfo("CurrentRoute", _columnsCurrentRoute, HashSet(0), HashSet(0))
                // TableInfo.read builds the same description from the live file. Equality compares
                // each column's name, type affinity, nullability, key position and default.
                val _existingCurrentRoute = TableInfo.read(db, "CurrentRoute")
                if (_infoCurrentRoute != _existingCurrentRoute) {
                    // The message carries both descriptions, so a failure log shows which
                    // CurrentRoute column differs. Tables after the first failing one are not
                    // checked.
                    return RoomOpenHelper.ValidationResult(false, "CurrentRoute.\n Expected:\n" + _infoCurrentRoute + "\n Found:\n" + _existingCurrentRoute)
                }
                // Holds 44 entries for Stop's 44 columns; in every block the capacity hint equals
                // the table's column count.
                val _columnsStop = HashMap<String, TableInfo.Column>(44)
                _columnsStop["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["alriLioId"] = TableInfo.Column("alriLioId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["navigationSequence"] = TableInfo.Column("navigationSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["navigationSequenceManual"] = TableInfo.Column("navigationSequenceManual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["latitude"] = TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["longitude"] = TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["stopType"] = TableInfo.Column("stopType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["priorityZone"] = TableInfo.Column("priorityZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["delivered"] = TableInfo.Column("delivered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["deliveryAttempted"] = TableInfo.Column("deliveryAttempted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientName"] = TableInfo.Column("recipientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientStreet"] = TableInfo.Column("recipientStreet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientStreet2"] = TableInfo.Column("recipientStreet2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientCity"] = TableInfo.Column("recipientCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientState"] = TableInfo.Column("recipientState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientZip"] = TableInfo.Column("recipientZip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["recipientPhone"] = TableInfo.Column("recipientPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["addressNotes"] = TableInfo.Column("addressNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["addressVerified"] = TableInfo.Column("addressVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["addressFlagged"] = TableInfo.Column("addressFlagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["addressFlag"] = TableInfo.Column("addressFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["totalPackages"] = TableInfo.Column("totalPackages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["packageTrackingNumbers"] = TableInfo.Column("packageTrackingNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["premiumService"] = TableInfo.Column("premiumService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["stopInstructions"] = TableInfo.Column("stopInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["SID"] = TableInfo.Column("SID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["alternateLocation"] = TableInfo.Column("alternateLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["scheduledPickup"] = TableInfo.Column("scheduledPickup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["geocoderSource"] = TableInfo.Column("geocoderSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["stopLocation"] = TableInfo.Column("stopLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["doorLocation"] = TableInfo.Column("doorLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["modifiedOffline"] = TableInfo.Column("modifiedOffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["estimated"] = TableInfo.Column("estimated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["totalVolume"] = TableInfo.Column("totalVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["persistLocation"] = TableInfo.Column("persistLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["signatureRequired"] = TableInfo.Column("signatureRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["markerShapeValue"] = TableInfo.Column("markerShapeValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["classification"] = TableInfo.Column("classification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["carrierStatus"] = TableInfo.Column("carrierStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["combinedStatus"] = TableInfo.Column("combinedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["shouldDelete"] = TableInfo.Column("shouldDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["stopWindow"] = TableInfo.Column("stopWindow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStop["autoDelivered"] = TableInfo.Column("autoDelivered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // hidden is notNull true like addressVerified and addressFlagged. Together with
                // alriLioId, navigationSequence, latitude, longitude and the key, these are
                // exactly the Stop columns declared NOT NULL.
                _columnsStop["hidden"] = TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoStop = TableInfo("Stop", _columnsStop, HashSet(0), HashSet(0))
                val _existingStop = TableInfo.read(db, "Stop")
                if (_infoStop != _existingStop) {
                    return RoomOpenHelper.ValidationResult(false, "Stop.\n Expected:\n" + _infoStop + "\n Found:\n" + _existingStop)
                }
                // terminalId carries key position 1 here, matching PRIMARY KEY(`terminalId`).
                // customerId is notNull with position 0.
                val _columnsTerminal = HashMap<String, TableInfo.Column>(8)
                _columnsTerminal["terminalId"] = TableInfo.Column("terminalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["customerId"] = TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["terminalName"] = TableInfo.Column("terminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["street"] = TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["state"] = TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["zipcode"] = TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTerminal["terminalLocation"] = TableInfo.Column("terminalLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoTerminal = TableInfo("Terminal", _columnsTerminal, HashSet(0), HashSet(0))
                val _existingTerminal = TableInfo.read(db, "Terminal")
                if (_infoTerminal != _existingTerminal) {
                    return RoomOpenHelper.ValidationResult(false, "Terminal.\n Expected:\n" + _infoTerminal + "\n Found:\n" + _existingTerminal)
                }
                // Only id, customer and category are notNull true, the three NOT NULL columns of
                // MapAnnotation's CREATE statement.
                val _columnsMapAnnotation = HashMap<String, TableInfo.Column>(16)
                _columnsMapAnnotation["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["created"] = TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["modified"] = TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["customer"] = TableInfo.Column("customer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["createdBy"] = TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["updatedBy"] = TableInfo.Column("updatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["location"] = TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["notes"] = TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["category"] = TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["expiresAt"] = TableInfo.Column("expiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["normalizedAddress"] = TableInfo.Column("normalizedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["street"] = TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["street2"] = TableInfo.Column("street2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["state"] = TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapAnnotation["zipcode"] = TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoMapAnnotation = TableInfo("MapAnnotation", _columnsMapAnnotation, HashSet(0), HashSet(0))
                val _existingMapAnnotation = TableInfo.read(db, "MapAnnotation")
                if (_infoMapAnnotation != _existingMapAnnotation) {
                    return RoomOpenHelper.ValidationResult(false, "MapAnnotation.\n Expected:\n" + _infoMapAnnotation + "\n Found:\n" + _existingMapAnnotation)
                }
                // All five columns are notNull true, so dropping NOT NULL from any of them in the
                // CREATE statement without changing this block would make validation fail.
                val _columnsAlriLioDecimalStat = HashMap<String, TableInfo.Column>(5)
                _columnsAlriLioDecimalStat["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLioDecimalStat["alriLioId"] = TableInfo.Column("alriLioId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLioDecimalStat["source"] = TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLioDecimalStat["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLioDecimalStat["value"] = TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAlriLioDecimalStat = TableInfo("AlriLioDecimalStat", _columnsAlriLioDecimalStat, HashSet(0), HashSet(0))
                val _existingAlriLioDecimalStat = TableInfo.read(db, "AlriLioDecimalStat")
                if (_infoAlriLioDecimalStat != _existingAlriLioDecimalStat) {
                    return RoomOpenHelper.ValidationResult(false, "AlriLioDecimalStat.\n Expected:\n" + _infoAlriLioDecimalStat + "\n Found:\n" + _existingAlriLioDecimalStat)
                }
                // In Customer's 27 entries, notNull true is set for id and the 13 NOT NULL flag
                // and threshold columns. messageDialogTimeout, autoClockOutRadius and
                // allowSignatureRefused stay false.
                val _columnsCustomer = HashMap<String, TableInfo.Column>(27)
                _columnsCustomer["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["name"] = TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["phone"] = TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["street"] = TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["state"] = TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["zipcode"] = TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["hasSubscribed"] = TableInfo.Column("hasSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["enabledServices"] = TableInfo.Column("enabledServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["gpsRecordingPolicy"] = TableInfo.Column("gpsRecordingPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["stopTimeThreshold"] = TableInfo.Column("stopTimeThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["deliveryCheckRadius"] = TableInfo.Column("deliveryCheckRadius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["messageDialogTimeout"] = TableInfo.Column("messageDialogTimeout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["enableDVIRs"] = TableInfo.Column("enableDVIRs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["routeAssignmentMode"] = TableInfo.Column("routeAssignmentMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["autoClockOutRadius"] = TableInfo.Column("autoClockOutRadius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["uiLockMode"] = TableInfo.Column("uiLockMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["uiLockSpeedThreshold"] = TableInfo.Column("uiLockSpeedThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["allowDriverDismissBreak"] = TableInfo.Column("allowDriverDismissBreak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["shiftStartGeofence"] = TableInfo.Column("shiftStartGeofence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["allowDriverSetAutoDelivery"] = TableInfo.Column("allowDriverSetAutoDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["preworkRouteEnabled"] = TableInfo.Column("preworkRouteEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["preworkModeEnabled"] = TableInfo.Column("preworkModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["proofOfDeliveryEnabled"] = TableInfo.Column("proofOfDeliveryEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["preworkRestrictGeofence"] = TableInfo.Column("preworkRestrictGeofence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["primaryUser"] = TableInfo.Column("primaryUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["allowSignatureRefused"] = TableInfo.Column("allowSignatureRefused", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomer["multiDayShiftsEnabled"] = TableInfo.Column("multiDayShiftsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoCustomer = TableInfo("Customer", _columnsCustomer, HashSet(0), HashSet(0))
                val _existingCustomer = TableInfo.read(db, "Customer")
                if (_infoCustomer != _existingCustomer) {
                    return RoomOpenHelper.ValidationResult(false, "Customer.\n Expected:\n" + _infoCustomer + "\n Found:\n" + _existingCustomer)
                }
                // id, driver and documentType are the notNull entries; the other four are
                // nullable, matching DriverDocument's CREATE statement.
                val _columnsDriverDocument = HashMap<String, TableInfo.Column>(7)
                _columnsDriverDocument["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["driver"] = TableInfo.Column("driver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["documentType"] = TableInfo.Column("documentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["expiration"] = TableInfo.Column("expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["imageUrl"] = TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["sendNotification"] = TableInfo.Column("sendNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDocument["authHeader"] = TableInfo.Column("authHeader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoDriverDocument = TableInfo("DriverDocument", _columnsDriverDocument, HashSet(0), HashSet(0))
                val _existingDriverDocument = TableInfo.read(db, "DriverDocument")
                if (_infoDriverDocument != _existingDriverDocument) {
                    return RoomOpenHelper.ValidationResult(false, "DriverDocument.\n Expected:\n" + _infoDriverDocument + "\n Found:\n" + _existingDriverDocument)
                }
                // The key column is alriLioId. milesTraveled, milesTotal and driveTime are REAL
                // with notNull true, while stopsPerHour and the two estimates are REAL with
                // notNull false.
                val _columnsAlriLio = HashMap<String, TableInfo.Column>(20)
                _columnsAlriLio["alriLioId"] = TableInfo.Column("alriLioId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["day"] = TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["url"] = TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["optimizeUrl"] = TableInfo.Column("optimizeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["optimizeSeq"] = TableInfo.Column("optimizeSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["isCurrentAlriLio"] = TableInfo.Column("isCurrentAlriLio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["status"] = TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["route"] = TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["driver"] = TableInfo.Column("driver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["estimateOnly"] = TableInfo.Column("estimateOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["milesTraveled"] = TableInfo.Column("milesTraveled", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["milesTotal"] = TableInfo.Column("milesTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["driveTime"] = TableInfo.Column("driveTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["stopsPerHour"] = TableInfo.Column("stopsPerHour", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["estimatedTravelTime"] = TableInfo.Column("estimatedTravelTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["estimatedDistance"] = TableInfo.Column("estimatedDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["endLocations"] = TableInfo.Column("endLocations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["isCarrierSyncPreview"] = TableInfo.Column("isCarrierSyncPreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["priorityZones"] = TableInfo.Column("priorityZones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAlriLio["updatedAt"] = TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAlriLio = TableInfo("AlriLio", _columnsAlriLio, HashSet(0), HashSet(0))
                val _existingAlriLio = TableInfo.read(db, "AlriLio")
                if (_infoAlriLio != _existingAlriLio) {
                    return RoomOpenHelper.ValidationResult(false, "AlriLio.\n Expected:\n" + _infoAlriLio + "\n Found:\n" + _existingAlriLio)
                }
                // Only driverId, at key position 1, and customer are notNull; the other 28 entries
                // are nullable.
                val _columnsDriver = HashMap<String, TableInfo.Column>(30)
                _columnsDriver["driverId"] = TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["customer"] = TableInfo.Column("customer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["route"] = TableInfo.Column("route", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["userAgent"] = TableInfo.Column("userAgent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["isManager"] = TableInfo.Column("isManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["fedexDriverId"] = TableInfo.Column("fedexDriverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["lockUIWhenDriving"] = TableInfo.Column("lockUIWhenDriving", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["mobileNotifications"] = TableInfo.Column("mobileNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["isClockedIn"] = TableInfo.Column("isClockedIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["hasStartedDriveTime"] = TableInfo.Column("hasStartedDriveTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["shiftTimeToday"] = TableInfo.Column("shiftTimeToday", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["driveTimeToday"] = TableInfo.Column("driveTimeToday", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["shiftTimeThisWeek"] = TableInfo.Column("shiftTimeThisWeek", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["driveTimeThisWeek"] = TableInfo.Column("driveTimeThisWeek", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["stopCountToday"] = TableInfo.Column("stopCountToday", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["stopsPerHourToday"] = TableInfo.Column("stopsPerHourToday", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["stopsPerHourThisWeek"] = TableInfo.Column("stopsPerHourThisWeek", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["milesTraveledToday"] = TableInfo.Column("milesTraveledToday", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["milesTraveledThisWeek"] = TableInfo.Column("milesTraveledThisWeek", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["milesTraveledAllTime"] = TableInfo.Column("milesTraveledAllTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["allowReorderRoute"] = TableInfo.Column("allowReorderRoute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["lastLocation"] = TableInfo.Column("lastLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["roomUpdatedAt"] = TableInfo.Column("roomUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["userId"] = TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["username"] = TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["firstName"] = TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["lastName"] = TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["email"] = TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["lastLogin"] = TableInfo.Column("lastLogin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriver["routeId"] = TableInfo.Column("routeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoDriver = TableInfo("Driver", _columnsDriver, HashSet(0), HashSet(0))
                val _existingDriver = TableInfo.read(db, "Driver")
                if (_infoDriver != _existingDriver) {
                    return RoomOpenHelper.ValidationResult(false, "Driver.\n Expected:\n" + _infoDriver + "\n Found:\n" + _existingDriver)
                }
                // The map keys "from" and "to" are bare strings because the backticks belong only
                // to the SQL text, and TableInfo.read reports the names unquoted.
                val _columnsDriverMessage = HashMap<String, TableInfo.Column>(7)
                _columnsDriverMessage["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["dt"] = TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["read"] = TableInfo.Column("read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["body"] = TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["priority"] = TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["from"] = TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverMessage["to"] = TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoDriverMessage = TableInfo("DriverMessage", _columnsDriverMessage, HashSet(0), HashSet(0))
                val _existingDriverMessage = TableInfo.read(db, "DriverMessage")
                if (_infoDriverMessage != _existingDriverMessage) {
                    return RoomOpenHelper.ValidationResult(false, "DriverMessage.\n Expected:\n" + _infoDriverMessage + "\n Found:\n" + _existingDriverMessage)
                }
                // Positions 1 and 2 encode PRIMARY KEY(`alriLio`, `sequence`) in that order, so
                // swapping them would fail validation even though the same two columns form the
                // key.
                val _columnsNavigationStep = HashMap<String, TableInfo.Column>(6)
                _columnsNavigationStep["alriLio"] = TableInfo.Column("alriLio", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNavigationStep["sequence"] = TableInfo.Column("sequence", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNavigationStep["distance"] = TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNavigationStep["duration"] = TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNavigationStep["encodedPolyline"] = TableInfo.Column("encodedPolyline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNavigationStep["htmlInstructions"] = TableInfo.Column("htmlInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoNavigationStep = TableInfo("NavigationStep", _columnsNavigationStep, HashSet(0), HashSet(0))
                val _existingNavigationStep = TableInfo.read(db, "NavigationStep")
                if (_infoNavigationStep != _existingNavigationStep) {
                    return RoomOpenHelper.ValidationResult(false, "NavigationStep.\n Expected:\n" + _infoNavigationStep + "\n Found:\n" + _existingNavigationStep)
                }
                // Here id is notNull with key position 0, and key is at position 1, which keeps
                // this block in step with PRIMARY KEY(`key`) rather than with id.
                val _columnsPreference = HashMap<String, TableInfo.Column>(6)
                _columnsPreference["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPreference["driver"] = TableInfo.Column("driver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPreference["key"] = TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPreference["value"] = TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPreference["created"] = TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPreference["modified"] = TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoPreference = TableInfo("Preference", _columnsPreference, HashSet(0), HashSet(0))
                val _existingPreference = TableInfo.read(db, "Preference")
                if (_infoPreference != _existingPreference) {
                    return RoomOpenHelper.ValidationResult(false, "Preference.\n Expected:\n" + _infoPreference + "\n Found:\n" + _existingPreference)
                }
                // stopId is notNull true and alriLioId false, as in StopPackage's CREATE
                // statement.
                val _columnsStopPackage = HashMap<String, TableInfo.Column>(12)
                _columnsStopPackage["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["alriLioId"] = TableInfo.Column("alriLioId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["stopId"] = TableInfo.Column("stopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["trackingNumber"] = TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["premSVC"] = TableInfo.Column("premSVC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["signatureRequired"] = TableInfo.Column("signatureRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["statusId"] = TableInfo.Column("statusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["timestamp"] = TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["delivered"] = TableInfo.Column("delivered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["sourceConflict"] = TableInfo.Column("sourceConflict", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["location"] = TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsStopPackage["carrierCode"] = TableInfo.Column("carrierCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoStopPackage = TableInfo("StopPackage", _columnsStopPackage, HashSet(0), HashSet(0))
                val _existingStopPackage = TableInfo.read(db, "StopPackage")
                if (_infoStopPackage != _existingStopPackage) {
                    return RoomOpenHelper.ValidationResult(false, "StopPackage.\n Expected:\n" + _infoStopPackage + "\n Found:\n" + _existingStopPackage)
                }
                // seen is notNull true here, but the AnnouncementsSession block below declares its
                // own seen nullable.
                val _columnsAnnouncement = HashMap<String, TableInfo.Column>(10)
                _columnsAnnouncement["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["created"] = TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["published"] = TableInfo.Column("published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["body"] = TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["customerId"] = TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["title"] = TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["videoId"] = TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["mux"] = TableInfo.Column("mux", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["seen"] = TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncement["sessionId"] = TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAnnouncement = TableInfo("Announcement", _columnsAnnouncement, HashSet(0), HashSet(0))
                val _existingAnnouncement = TableInfo.read(db, "Announcement")
                if (_infoAnnouncement != _existingAnnouncement) {
                    return RoomOpenHelper.ValidationResult(false, "Announcement.\n Expected:\n" + _infoAnnouncement + "\n Found:\n" + _existingAnnouncement)
                }
                // id and customerId are the notNull entries; dvirType and customerInspectionPoints
                // are nullable TEXT.
                val _columnsCustomerDVIR = HashMap<String, TableInfo.Column>(4)
                _columnsCustomerDVIR["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomerDVIR["customerId"] = TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomerDVIR["dvirType"] = TableInfo.Column("dvirType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsCustomerDVIR["customerInspectionPoints"] = TableInfo.Column("customerInspectionPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoCustomerDVIR = TableInfo("CustomerDVIR", _columnsCustomerDVIR, HashSet(0), HashSet(0))
                val _existingCustomerDVIR = TableInfo.read(db, "CustomerDVIR")
                if (_infoCustomerDVIR != _existingCustomerDVIR) {
                    return RoomOpenHelper.ValidationResult(false, "CustomerDVIR.\n Expected:\n" + _infoCustomerDVIR + "\n Found:\n" + _existingCustomerDVIR)
                }
                // values appears here under its bare name, although the SQL quotes it. driverId
                // and customerDVIRId are notNull with no key position.
                val _columnsDriverDVIR = HashMap<String, TableInfo.Column>(7)
                _columnsDriverDVIR["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["date"] = TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["driverId"] = TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["customerDVIRId"] = TableInfo.Column("customerDVIRId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["driverSignature"] = TableInfo.Column("driverSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["mechanicSignature"] = TableInfo.Column("mechanicSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDriverDVIR["values"] = TableInfo.Column("values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoDriverDVIR = TableInfo("DriverDVIR", _columnsDriverDVIR, HashSet(0), HashSet(0))
                val _existingDriverDVIR = TableInfo.read(db, "DriverDVIR")
                if (_infoDriverDVIR != _existingDriverDVIR) {
                    return RoomOpenHelper.ValidationResult(false, "DriverDVIR.\n Expected:\n" + _infoDriverDVIR + "\n Found:\n" + _existingDriverDVIR)
                }
                // Only id is notNull, so customerId must stay nullable here as long as the CREATE
                // statement leaves it without NOT NULL.
                val _columnsAddressFeatureSet = HashMap<String, TableInfo.Column>(11)
                _columnsAddressFeatureSet["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["customerId"] = TableInfo.Column("customerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["name"] = TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["street"] = TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["street2"] = TableInfo.Column("street2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["state"] = TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["zipcode"] = TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["normalizedAddress"] = TableInfo.Column("normalizedAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["location"] = TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAddressFeatureSet["features"] = TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAddressFeatureSet = TableInfo("AddressFeatureSet", _columnsAddressFeatureSet, HashSet(0), HashSet(0))
                val _existingAddressFeatureSet = TableInfo.read(db, "AddressFeatureSet")
                if (_infoAddressFeatureSet != _existingAddressFeatureSet) {
                    return RoomOpenHelper.ValidationResult(false, "AddressFeatureSet.\n Expected:\n" + _infoAddressFeatureSet + "\n Found:\n" + _existingAddressFeatureSet)
                }
                // id and announcementId are notNull; driverId and seen are not.
                val _columnsAnnouncementsSession = HashMap<String, TableInfo.Column>(4)
                _columnsAnnouncementsSession["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncementsSession["announcementId"] = TableInfo.Column("announcementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncementsSession["driverId"] = TableInfo.Column("driverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsAnnouncementsSession["seen"] = TableInfo.Column("seen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoAnnouncementsSession = TableInfo("AnnouncementsSession", _columnsAnnouncementsSession, HashSet(0), HashSet(0))
                val _existingAnnouncementsSession = TableInfo.read(db, "AnnouncementsSession")
                if (_infoAnnouncementsSession != _existingAnnouncementsSession) {
                    return RoomOpenHelper.ValidationResult(false, "AnnouncementsSession.\n Expected:\n" + _infoAnnouncementsSession + "\n Found:\n" + _existingAnnouncementsSession)
                }
                // id, isTrainingTest and completed are the notNull entries among TrainingModule's
                // 15.
                val _columnsTrainingModule = HashMap<String, TableInfo.Column>(15)
                _columnsTrainingModule["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["moduleDate"] = TableInfo.Column("moduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["trainingCategory"] = TableInfo.Column("trainingCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["moduleTitle"] = TableInfo.Column("moduleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["moduleDescription"] = TableInfo.Column("moduleDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["imageContentUrl"] = TableInfo.Column("imageContentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["isTrainingTest"] = TableInfo.Column("isTrainingTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["textContent"] = TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["moduleOrder"] = TableInfo.Column("moduleOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["trainingMedia"] = TableInfo.Column("trainingMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["multipleChoiceQuestions"] = TableInfo.Column("multipleChoiceQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["trueFalseQuestions"] = TableInfo.Column("trueFalseQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["requiredCorrectCount"] = TableInfo.Column("requiredCorrectCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["vimeoLink"] = TableInfo.Column("vimeoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsTrainingModule["completed"] = TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoTrainingModule = TableInfo("TrainingModule", _columnsTrainingModule, HashSet(0), HashSet(0))
                val _existingTrainingModule = TableInfo.read(db, "TrainingModule")
                if (_infoTrainingModule != _existingTrainingModule) {
                    return RoomOpenHelper.ValidationResult(false, "TrainingModule.\n Expected:\n" + _infoTrainingModule + "\n Found:\n" + _existingTrainingModule)
                }
                // sessionId is the key (position 1) and, with sessionCompleted, the only notNull
                // column.
                val _columnsSessionAndTrainingModule = HashMap<String, TableInfo.Column>(17)
                _columnsSessionAndTrainingModule["sessionId"] = TableInfo.Column("sessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["sessionCompleted"] = TableInfo.Column("sessionCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // id is (false, 0) here, while TrainingModule.id is (true, 1), so the two module
                // blocks cannot be shared.
                _columnsSessionAndTrainingModule["id"] = TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["moduleDate"] = TableInfo.Column("moduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["trainingCategory"] = TableInfo.Column("trainingCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["moduleTitle"] = TableInfo.Column("moduleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["moduleDescription"] = TableInfo.Column("moduleDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["imageContentUrl"] = TableInfo.Column("imageContentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["isTrainingTest"] = TableInfo.Column("isTrainingTest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["textContent"] = TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["moduleOrder"] = TableInfo.Column("moduleOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["trainingMedia"] = TableInfo.Column("trainingMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["multipleChoiceQuestions"] = TableInfo.Column("multipleChoiceQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["trueFalseQuestions"] = TableInfo.Column("trueFalseQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["requiredCorrectCount"] = TableInfo.Column("requiredCorrectCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["vimeoLink"] = TableInfo.Column("vimeoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSessionAndTrainingModule["completed"] = TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoSessionAndTrainingModule = TableInfo("SessionAndTrainingModule", _columnsSessionAndTrainingModule, HashSet(0), HashSet(0))
                val _existingSessionAndTrainingModule = TableInfo.read(db, "SessionAndTrainingModule")
                if (_infoSessionAndTrainingModule != _existingSessionAndTrainingModule) {
                    return RoomOpenHelper.ValidationResult(false, "SessionAndTrainingModule.\n Expected:\n" + _infoSessionAndTrainingModule + "\n Found:\n" + _existingSessionAndTrainingModule)
                }
                // id and user are notNull; dt, message, url, event and seen are nullable.
                val _columnsUserNotification = HashMap<String, TableInfo.Column>(7)
                _columnsUserNotification["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["dt"] = TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["user"] = TableInfo.Column("user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["message"] = TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["url"] = TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["event"] = TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserNotification["seen"] = TableInfo.Column("seen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoUserNotification = TableInfo("UserNotification", _columnsUserNotification, HashSet(0), HashSet(0))
                val _existingUserNotification = TableInfo.read(db, "UserNotification")
                if (_infoUserNotification != _existingUserNotification) {
                    return RoomOpenHelper.ValidationResult(false, "UserNotification.\n Expected:\n" + _infoUserNotification + "\n Found:\n" + _existingUserNotification)
                }
                // id and workedShiftId are notNull; start and end are nullable INTEGER.
                val _columnsWorkedShiftBreak = HashMap<String, TableInfo.Column>(4)
                _columnsWorkedShiftBreak["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShiftBreak["workedShiftId"] = TableInfo.Column("workedShiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShiftBreak["start"] = TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShiftBreak["end"] = TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoWorkedShiftBreak = TableInfo("WorkedShiftBreak", _columnsWorkedShiftBreak, HashSet(0), HashSet(0))
                val _existingWorkedShiftBreak = TableInfo.read(db, "WorkedShiftBreak")
                if (_infoWorkedShiftBreak != _existingWorkedShiftBreak) {
                    return RoomOpenHelper.ValidationResult(false, "WorkedShiftBreak.\n Expected:\n" + _infoWorkedShiftBreak + "\n Found:\n" + _existingWorkedShiftBreak)
                }
                // This is the last table checked; id, customer and driver are its notNull entries.
                val _columnsWorkedShift = HashMap<String, TableInfo.Column>(6)
                _columnsWorkedShift["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShift["customer"] = TableInfo.Column("customer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShift["driver"] = TableInfo.Column("driver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShift["start"] = TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShift["end"] = TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsWorkedShift["startLocation"] = TableInfo.Column("startLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoWorkedShift = TableInfo("WorkedShift", _columnsWorkedShift, HashSet(0), HashSet(0))
                val _existingWorkedShift = TableInfo.read(db, "WorkedShift")
                if (_infoWorkedShift != _existingWorkedShift) {
                    return RoomOpenHelper.ValidationResult(false, "WorkedShift.\n Expected:\n" + _infoWorkedShift + "\n Found:\n" + _existingWorkedShift)
                }
                // Reached only when every table matched.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "1a08f4121fe95d16150886705017bb2a", "1a08f4121fe95d16150886705017bb2a")
        // Configures the helper with the database name from Room's configuration (no name gives an
        // in-memory database) and with the callback above.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build()
        // The factory in the configuration decides which SQLite implementation serves the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * The two empty maps declare no shadow (FTS) tables and no views. The list must name every
     * table created above, because an observable DAO query can only be tied to tables the tracker
     * knows.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap(0), HashMap(0), "CurrentRoute", "Stop", "Terminal", "MapAnnotation", "AlriLioDecimalStat", "Customer", "DriverDocument", "AlriLio", "Driver", "DriverMessage", "NavigationStep", "Preference", "StopPackage", "Announcement", "CustomerDVIR", "DriverDVIR", "AddressFeatureSet", "AnnouncementsSession", "TrainingModule", "SessionAndTrainingModule", "UserNotification", "WorkedShiftBreak", "WorkedShift")
    }

    /**
     * Deletes every row from every app table but keeps the schema and room_master_table, so the
     * database stays usable without being re-created.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allows main-thread queries,
        // because the deletes and VACUUM block.
        assertNotMainThread()
        // Getting the writable connection opens the file first if needed, running creation or
        // migration before any delete.
        val _db = openHelper.writableDatabase
        try {
            // All deletes share one transaction: either every table is emptied, or, if one
            // statement throws, endTransaction rolls back and no table changes.
            beginTransaction()
            // The order follows the CREATE list. Because no foreign keys exist, the order only has
            // to cover every table.
            _db.execSQL("DELETE FROM `CurrentRoute`")
            _db.execSQL("DELETE FROM `Stop`")
            _db.execSQL("DELETE FROM `Terminal`")
            _db.execSQL("DELETE FROM `MapAnnotation`")
            _db.execSQL("DELETE FROM `AlriLioDecimalStat`")
            _db.execSQL("DELETE FROM `Customer`")
            _db.execSQL("DELETE FROM `DriverDocument`")
            _db.execSQL("DELETE FROM `AlriLio`")
            _db.execSQL("DELETE FROM `Driver`")
            _db.execSQL("DELETE FROM `DriverMessage`")
            _db.execSQL("DELETE FROM `NavigationStep`")
            // Preference rows are wiped too, so any setting stored in that table is gone
            // afterwards.
            _db.execSQL("DELETE FROM `Preference`")
            _db.execSQL("DELETE FROM `StopPackage`")
            _db.execSQL("DELETE FROM `Announcement`")
            _db.execSQL("DELETE FROM `CustomerDVIR`")
            _db.execSQL("DELETE FROM `DriverDVIR`")
            _db.execSQL("DELETE FROM `AddressFeatureSet`")
            _db.execSQL("DELETE FROM `AnnouncementsSession`")
            _db.execSQL("DELETE FROM `TrainingModule`")
            _db.execSQL("DELETE FROM `SessionAndTrainingModule`")
            _db.execSQL("DELETE FROM `UserNotification`")
            _db.execSQL("DELETE FROM `WorkedShiftBreak`")
            _db.execSQL("DELETE FROM `WorkedShift`")
            // Marks the transaction for commit; without this call the endTransaction in finally
            // would roll every delete back.
            setTransactionSuccessful()
        } finally {
            // endTransaction runs in finally so the transaction ends even when a delete throws.
            // That exception still propagates after the steps below.
            endTransaction()
            // A FULL checkpoint copies write-ahead-log pages into the main file, so the deletes
            // are in the file before VACUUM compacts it. The returned cursor is closed at once
            // because its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer transaction on this connection. The rows are deleted either way; only
            // the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * This map is empty, so no DAO declares a converter that must be handed to the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    /**
     * No auto-migration specs are expected, so the builder is not asked for any.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * There are no auto-migrations. Moving the file off version 1 relies entirely on migrations
     * added on the builder, or on destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    /**
     * Double-checked lazy creation: the unlocked read returns an existing DAO at once. When the
     * field is null, the locked re-check ensures that two racing threads build only one instance,
     * which is written to the volatile field before the lock is released.
     */
    override fun currentRouteDao(): CurrentRouteDao = _currentRouteDao ?: synchronized(this) {
        _currentRouteDao ?: CurrentRouteDao_Impl(this).also { _currentRouteDao = it }
    }

    /**
     * Every getter below follows the same pattern. Each DAO receives this database, so its queries
     * and transactions go through the helper built in createOpenHelper.
     */
    override fun alriLioAndStopsDao(): AlriLioAndStopsDao = _alriLioAndStopsDao ?: synchronized(this) {
        _alriLioAndStopsDao ?: AlriLioAndStopsDao_Impl(this).also { _alriLioAndStopsDao = it }
    }

    /**
     * The lock is the database object itself, shared by all getters. Creating one DAO briefly
     * blocks creation of the others, but never a call whose DAO already exists.
     */
    override fun stopsDao(): StopsDao = _stopsDao ?: synchronized(this) {
        _stopsDao ?: StopsDao_Impl(this).also { _stopsDao = it }
    }

    override fun terminalDao(): TerminalDao = _terminalDao ?: synchronized(this) {
        _terminalDao ?: TerminalDao_Impl(this).also { _terminalDao = it }
    }

    override fun mapAnnotationDao(): MapAnnotationDao = _mapAnnotationDao ?: synchronized(this) {
        _mapAnnotationDao ?: MapAnnotationDao_Impl(this).also { _mapAnnotationDao = it }
    }

    override fun alriLioDecimalDao(): AlriLioDecimalDao = _alriLioDecimalDao ?: synchronized(this) {
        _alriLioDecimalDao ?: AlriLioDecimalDao_Impl(this).also { _alriLioDecimalDao = it }
    }

    override fun customerDao(): CustomerDao = _customerDao ?: synchronized(this) {
        _customerDao ?: CustomerDao_Impl(this).also { _customerDao = it }
    }

    override fun driverDocumentsDao(): DriverDocumentsDao = _driverDocumentsDao ?: synchronized(this) {
        _driverDocumentsDao ?: DriverDocumentsDao_Impl(this).also { _driverDocumentsDao = it }
    }

    override fun alriLioDao(): AlriLioDao = _alriLioDao ?: synchronized(this) {
        _alriLioDao ?: AlriLioDao_Impl(this).also { _alriLioDao = it }
    }

    override fun driverDao(): DriverDao = _driverDao ?: synchronized(this) {
        _driverDao ?: DriverDao_Impl(this).also { _driverDao = it }
    }

    override fun driverMessageDao(): DriverMessageDao = _driverMessageDao ?: synchronized(this) {
        _driverMessageDao ?: DriverMessageDao_Impl(this).also { _driverMessageDao = it }
    }

    override fun navigationStepDao(): NavigationStepDao = _navigationStepDao ?: synchronized(this) {
        _navigationStepDao ?: NavigationStepDao_Impl(this).also { _navigationStepDao = it }
    }

    override fun preferencesDao(): PreferencesDao = _preferencesDao ?: synchronized(this) {
        _preferencesDao ?: PreferencesDao_Impl(this).also { _preferencesDao = it }
    }

    override fun stopPackageDao(): StopPackageDao = _stopPackageDao ?: synchronized(this) {
        _stopPackageDao ?: StopPackageDao_Impl(this).also { _stopPackageDao = it }
    }

    override fun announcementDao(): AnnouncementDao = _announcementDao ?: synchronized(this) {
        _announcementDao ?: AnnouncementDao_Impl(this).also { _announcementDao = it }
    }

    override fun customerDVIRDao(): CustomerDVIRDao = _customerDVIRDao ?: synchronized(this) {
        _customerDVIRDao ?: CustomerDVIRDao_Impl(this).also { _customerDVIRDao = it }
    }

    override fun driverDVIRDao(): DriverDVIRDao = _driverDVIRDao ?: synchronized(this) {
        _driverDVIRDao ?: DriverDVIRDao_Impl(this).also { _driverDVIRDao = it }
    }

    override fun addressFeatureSetDao(): AddressFeatureSetDao = _addressFeatureSetDao ?: synchronized(this) {
        _addressFeatureSetDao ?: AddressFeatureSetDao_Impl(this).also { _addressFeatureSetDao = it }
    }

    override fun announcementSessionsDao(): AnnouncementSessionsDao = _announcementSessionsDao ?: synchronized(this) {
        _announcementSessionsDao ?: AnnouncementSessionsDao_Impl(this).also { _announcementSessionsDao = it }
    }

    override fun trainingModuleDao(): TrainingModuleDao = _trainingModuleDao ?: synchronized(this) {
        _trainingModuleDao ?: TrainingModuleDao_Impl(this).also { _trainingModuleDao = it }
    }

    override fun sessionAndTrainingDao(): SessionAndTrainingDao = _sessionAndTrainingDao ?: synchronized(this) {
        _sessionAndTrainingDao ?: SessionAndTrainingDao_Impl(this).also { _sessionAndTrainingDao = it }
    }

    override fun userNotificationDao(): UserNotificationDao = _userNotificationDao ?: synchronized(this) {
        _userNotificationDao ?: UserNotificationDao_Impl(this).also { _userNotificationDao = it }
    }

    override fun workedShiftBreaksDao(): WorkedShiftBreaksDao = _workedShiftBreaksDao ?: synchronized(this) {
        _workedShiftBreaksDao ?: WorkedShiftBreaksDao_Impl(this).also { _workedShiftBreaksDao = it }
    }

    /**
     * This is the last getter. A DAO added to the abstract class needs its own field above and a
     * getter in this pattern here.
     */
    override fun workedShiftsDao(): WorkedShiftsDao = _workedShiftsDao ?: synchronized(this) {
        _workedShiftsDao ?: WorkedShiftsDao_Impl(this).also { _workedShiftsDao = it }
    }
}
