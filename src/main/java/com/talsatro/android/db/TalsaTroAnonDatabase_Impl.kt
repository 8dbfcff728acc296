/*
 * Gives the app a local SQLite store through Room, made up of eleven tables for location fixes,
 * stops, queued offline actions, driver events, customer preferences and auto-delivered stops.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that creates, drops and checks those
 * tables. RoomOpenHelper calls it as a file is created, migrated or opened, and onOpen runs after
 * the others to store the handle and start invalidation tracking. The same table names appear in
 * the CREATE and DROP statements, the validation block, the InvalidationTracker list and
 * clearAllTables, so adding or renaming a table means editing all five together. Each DAO accessor
 * builds its object lazily and caches it in a volatile field, using the database instance itself
 * as the lock.
 */
package com.talsatro.android.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.talsatro.base.api.models.AutoDeliveredStopDao
import com.talsatro.base.api.models.AutoDeliveredStopDao_Impl
import com.talsatro.base.api.models.DriverEventLogDao
import com.talsatro.base.api.models.DriverEventLogDao_Impl
import com.talsatro.base.api.models.OfflineReorderDao
import com.talsatro.base.api.models.OfflineReorderDao_Impl
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.OfflineStopActionDao_Impl
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.OfflineTransferDao_Impl
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao_Impl
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.packages.OfflinePackageProofDao_Impl
import com.talsatro.base.api.models.preferences.CustomerPreferenceDao
import com.talsatro.base.api.models.preferences.CustomerPreferenceDao_Impl

import app.dao.LocationDriverDataDao
import app.dao.LocationDriverDataDaoImpl
import app.dao.LocationInfoDao
import app.dao.LocationInfoDaoImpl

import java.util.Arrays
import java.util.Collections

/**
 * Supplies the concrete overrides asked for by RoomDatabase and TalsaTroAnonDatabase. It holds one
 * cache field per DAO, and the matching accessor at the end of the class fills that field.
 */
class TalsaTroAnonDatabase_Impl : TalsaTroAnonDatabase() {
    @Volatile @JvmField var locationDao: LocationInfoDaoImpl? = null

    /**
     * Holds the LocationDriverDataDaoImpl that offlineSessionDao() returns. The field name does
     * not follow the type's name, so look for it by accessor rather than by name.
     */
    @Volatile @JvmField var stopDao: LocationDriverDataDaoImpl? = null

    /**
     * Holds the object that offlineStopActionDao() returns, built on first request.
     */
    @Volatile @JvmField var offlineStopActionDao: OfflineStopActionDao_Impl? = null

    /**
     * Holds the object that driverEventLogDao() returns, built on first request.
     */
    @Volatile @JvmField var driverEventLogDao: DriverEventLogDao_Impl? = null

    /**
     * Holds the object that offlineReorderDao() returns, built on first request.
     */
    @Volatile @JvmField var offlineReorderDao: OfflineReorderDao_Impl? = null

    @Volatile private var offlineTransferDao: OfflineTransferDao_Impl? = null

    /**
     * Holds the object that offlinePackageProofDao() returns, built on first request.
     */
    @Volatile @JvmField var offlinePackageProofDao: OfflinePackageProofDao_Impl? = null

    /**
     * Holds the object that offlineSyncObjectDao() returns, built on first request.
     */
    @Volatile @JvmField var offlineSyncObjectDao: OfflineSyncObjectDao_Impl? = null

    /**
     * Holds the object that customerPreferenceDao() returns, built on first request.
     */
    @Volatile @JvmField var customerPreferenceDao: CustomerPreferenceDao_Impl? = null

    /**
     * Holds the object that autoDeliveredStopDao() returns, built on first request.
     */
    @Volatile @JvmField var autoDeliveredStopDao: AutoDeliveredStopDao_Impl? = null

    /**
     * Declares no automatic migrations, because the list is always empty. Any upgrade of an older
     * file to the version given below must therefore come from Migration objects or fallback
     * settings carried in the DatabaseConfiguration.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = Arrays.asList<Migration>()

    /**
     * Builds the helper that every connection goes through. The delegate holds the schema logic,
     * RoomOpenHelper wraps it with version and identity checks, and the factory from the builder
     * config produces the actual SupportSQLiteOpenHelper.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 39 passed to Delegate is the schema version. A file stored at version 38, for
        // example, is sent through the upgrade path for 38 to 39 before onValidateSchema checks
        // it. If that upgrade falls back to destroying the data, dropAllTables and then
        // createAllTables run instead.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(39) {
            // Runs on a brand-new file, and again after dropAllTables during a destructive
            // migration. Every statement uses IF NOT EXISTS, so running it against tables that
            // already exist does not fail.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // GCLocationInfo is keyed by time alone, so two readings carrying the same time
                // value compete for one row. Only lat, lon and time are NOT NULL, and the other
                // measurements may be missing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GCLocationInfo` (`lat` REAL NOT NULL, `lon` REAL NOT NULL, `elevation` REAL, `bearing` REAL, `accuracy` REAL, `speed` REAL, `time` INTEGER NOT NULL, PRIMARY KEY(`time`))")
                // LocationDriverData is keyed by dt alone. driverId and alriLioId take no part in
                // uniqueness, so rows from different drivers that share a dt value collide.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDriverData` (`appUUID` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `dt` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `stopped` INTEGER NOT NULL, `horizontalAccuracy` REAL, `speed` REAL, `speedLimit` INTEGER, `isSpeeding` INTEGER NOT NULL, `speedLimitError` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`dt`))")
                // Stop is keyed by id only. A row with the same id but a different alriLioId
                // collides with the stored one rather than sitting beside it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stop` (`id` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `navigationSequence` INTEGER NOT NULL, `navigationSequenceManual` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stopType` TEXT NOT NULL, `priorityZone` INTEGER, `delivered` INTEGER, `deliveryAttempted` INTEGER, `recipientName` TEXT, `recipientStreet` TEXT, `recipientStreet2` TEXT, `recipientCity` TEXT, `recipientState` TEXT, `recipientZip` TEXT, `recipientPhone` TEXT, `addressNotes` TEXT, `addressVerified` INTEGER NOT NULL, `addressFlagged` INTEGER NOT NULL, `addressFlag` TEXT, `totalPackages` INTEGER, `packageTrackingNumbers` TEXT NOT NULL, `premiumService` TEXT, `stopInstructions` TEXT, `SID` TEXT, `alternateLocation` TEXT, `scheduledPickup` TEXT, `geocoderSource` TEXT, `stopLocation` TEXT, `doorLocation` TEXT, `modifiedOffline` INTEGER, `estimated` INTEGER, `totalVolume` TEXT, `persistLocation` INTEGER, `signatureRequired` INTEGER, `markerShapeValue` INTEGER, `classification` INTEGER, `carrierStatus` TEXT, `combinedStatus` TEXT, `shouldDelete` INTEGER, `stopWindow` TEXT, `autoDelivered` INTEGER, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Keyed by the pair (driverId, stopId). The table repeats every column of Stop and
                // then a second copy prefixed with old_. All old_ columns are nullable, including
                // old_id and old_hidden, whose Stop counterparts are NOT NULL, so a row may carry
                // the first set with the old_ set left empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineStopAction` (`driverId` INTEGER NOT NULL, `stopId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `navigationSequence` INTEGER NOT NULL, `navigationSequenceManual` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stopType` TEXT NOT NULL, `priorityZone` INTEGER, `delivered` INTEGER, `deliveryAttempted` INTEGER, `recipientName` TEXT, `recipientStreet` TEXT, `recipientStreet2` TEXT, `recipientCity` TEXT, `recipientState` TEXT, `recipientZip` TEXT, `recipientPhone` TEXT, `addressNotes` TEXT, `addressVerified` INTEGER NOT NULL, `addressFlagged` INTEGER NOT NULL, `addressFlag` TEXT, `totalPackages` INTEGER, `packageTrackingNumbers` TEXT NOT NULL, `premiumService` TEXT, `stopInstructions` TEXT, `SID` TEXT, `alternateLocation` TEXT, `scheduledPickup` TEXT, `geocoderSource` TEXT, `stopLocation` TEXT, `doorLocation` TEXT, `modifiedOffline` INTEGER, `estimated` INTEGER, `totalVolume` TEXT, `persistLocation` INTEGER, `signatureRequired` INTEGER, `markerShapeValue` INTEGER, `classification` INTEGER, `carrierStatus` TEXT, `combinedStatus` TEXT, `shouldDelete` INTEGER, `stopWindow` TEXT, `autoDelivered` INTEGER, `hidden` INTEGER NOT NULL, `old_id` INTEGER, `old_alriLioId` INTEGER, `old_navigationSequence` INTEGER, `old_navigationSequenceManual` INTEGER, `old_latitude` REAL, `old_longitude` REAL, `old_stopType` TEXT, `old_priorityZone` INTEGER, `old_delivered` INTEGER, `old_deliveryAttempted` INTEGER, `old_recipientName` TEXT, `old_recipientStreet` TEXT, `old_recipientStreet2` TEXT, `old_recipientCity` TEXT, `old_recipientState` TEXT, `old_recipientZip` TEXT, `old_recipientPhone` TEXT, `old_addressNotes` TEXT, `old_addressVerified` INTEGER, `old_addressFlagged` INTEGER, `old_addressFlag` TEXT, `old_totalPackages` INTEGER, `old_packageTrackingNumbers` TEXT, `old_premiumService` TEXT, `old_stopInstructions` TEXT, `old_SID` TEXT, `old_alternateLocation` TEXT, `old_scheduledPickup` TEXT, `old_geocoderSource` TEXT, `old_stopLocation` TEXT, `old_doorLocation` TEXT, `old_modifiedOffline` INTEGER, `old_estimated` INTEGER, `old_totalVolume` TEXT, `old_persistLocation` INTEGER, `old_signatureRequired` INTEGER, `old_markerShapeValue` INTEGER, `old_classification` INTEGER, `old_carrierStatus` TEXT, `old_combinedStatus` TEXT, `old_shouldDelete` INTEGER, `old_stopWindow` TEXT, `old_autoDelivered` INTEGER, `old_hidden` INTEGER, PRIMARY KEY(`driverId`, `stopId`))")
                // AUTOINCREMENT makes SQLite hand out strictly increasing ids and never reuse one,
                // even after rows are deleted. If the highest id ever used is 57, the next insert
                // gets 58 even when the table is now empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DriverEventLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driverId` INTEGER NOT NULL, `driverEventType` TEXT NOT NULL, `time` INTEGER NOT NULL)")
                // At most one row per (driverId, alriLioId) pair. A second request for the same
                // pair must be replaced or rejected by the DAO's conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineReorder` (`driverId` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `request` TEXT NOT NULL, PRIMARY KEY(`driverId`, `alriLioId`))")
                // Allows at most one pending transfer request per (driverId, routeToTransferTo)
                // pair. A second request for the same pair meets the stored row and is handled by
                // the DAO's conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineStopTransfer` (`driverId` INTEGER NOT NULL, `routeToTransferTo` INTEGER NOT NULL, `stopTransferRequest` TEXT NOT NULL, PRIMARY KEY(`driverId`, `routeToTransferTo`))")
                // Keyed by (driverId, stopId), so each driver keeps at most one proof row per
                // stop. The location, package-id fields, syncedImages, shouldDelete and dt are NOT
                // NULL, while uriPath and both signature columns may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflinePackageProof` (`stopId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `packageIdsWithProof` TEXT NOT NULL, `codedPackageIds` TEXT NOT NULL, `codeMap` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `uriPath` TEXT, `signatureData` TEXT, `signatureName` TEXT, `syncedImages` INTEGER NOT NULL, `shouldDelete` INTEGER NOT NULL, `dt` INTEGER NOT NULL, PRIMARY KEY(`driverId`, `stopId`))")
                // Uses an AUTOINCREMENT id, so any number of rows may exist for the same driver,
                // and id order follows insertion order. The json payload, type, operation and time
                // are all required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineSyncObject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driverId` INTEGER NOT NULL, `jsonToSync` TEXT NOT NULL, `type` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `time` INTEGER NOT NULL)")
                // Keyed by the text key alone, so each key holds exactly one value. A second write
                // with the same key collides with the stored row, and type is stored next to value
                // as plain text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerPreference` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`key`))")
                // Only id is in the key. driverId and alriLioId are plain columns, so a given id
                // appears once no matter which driver or alriLioId it belongs to.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AutoDeliveredStop` (`id` INTEGER NOT NULL, `alriLioId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `autoDelivered` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Creates Room's bookkeeping table. It holds the identity string that
                // RoomOpenHelper reads back on every later open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id together with INSERT OR REPLACE keeps a single row in this table.
                // The string written here is the same literal passed to RoomOpenHelper as its
                // identity after the delegate. If a stored file carries a different value, Room
                // refuses to open it rather than use a schema that does not match.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00f28f6245d8d2c7dbb73e684ff5cc55')")
            }

            // Runs when a migration is allowed to destroy data. The tables are dropped in the
            // order they are created, and no table declares a foreign key, so the order has no
            // effect on whether a drop succeeds.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `GCLocationInfo`")
                db.execSQL("DROP TABLE IF EXISTS `LocationDriverData`")
                db.execSQL("DROP TABLE IF EXISTS `Stop`")
                db.execSQL("DROP TABLE IF EXISTS `OfflineStopAction`")
                db.execSQL("DROP TABLE IF EXISTS `DriverEventLog`")
                db.execSQL("DROP TABLE IF EXISTS `OfflineReorder`")
                db.execSQL("DROP TABLE IF EXISTS `OfflineStopTransfer`")
                db.execSQL("DROP TABLE IF EXISTS `OfflinePackageProof`")
                db.execSQL("DROP TABLE IF EXISTS `OfflineSyncObject`")
                db.execSQL("DROP TABLE IF EXISTS `CustomerPreference`")
                db.execSQL("DROP TABLE IF EXISTS `AutoDeliveredStop`")
                // Reads mCallbacks into a local once, so the null check and the loop both use the
                // same list. The value is null when the builder registered no callbacks.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        // Tells each registered callback that the data was discarded. This happens
                        // after every table is gone and before createAllTables rebuilds them.
                        _callbacks.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            // Only forwards to the registered callbacks. RoomOpenHelper has already run
            // createAllTables on the new file by this point, so callbacks can insert seed rows
            // into existing tables.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onCreate(db)
                    }
                }
            }

            // Runs once per opened connection, after any create or migrate step.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is stored first so that the RoomDatabase has a usable handle before
                // anything else touches it.
                mDatabase = db
                // Sets up change tracking on this connection before the callbacks run, so
                // callbacks see a database object that is fully set up.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onOpen(db)
                    }
                }
            }

            // Runs before migrations. It removes any FTS content-sync triggers found in the file,
            // and no table here uses FTS.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Compares every entity's expected table layout with the one found in the database.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The map's capacity equals the table's column count, 7. In each TableInfo.Column
                // the arguments are name, type, NOT NULL flag, primary-key position, default value
                // and origin. Position 0 means the column is not in the key, and 1 or more is its
                // 1-based place in the key.
                val _columnsGCLocationInfo: HashMap<String, TableInfo.Column> = HashMap(7)
                _columnsGCLocationInfo.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGCLocationInfo.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGCLocationInfo.put("elevation", TableInfo.Column("elevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGCLocationInfo.put("bearing", TableInfo.Column("bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGCLocationInfo.put("accuracy", TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGCLocationInfo.put("speed", TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // time is the only column with a key position, 1, which matches PRIMARY
                // KEY(`time`) in createAllTables.
                _columnsGCLocationInfo.put("time", TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected. If the stored table has a foreign key,
                // the equality check below fails.
                val _foreignKeysGCLocationInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesGCLocationInfo: HashSet<TableInfo.Index> = HashSet(0)
                val _infoGCLocationInfo: TableInfo = TableInfo("GCLocationInfo",
                        _columnsGCLocationInfo, _foreignKeysGCLocationInfo, _indicesGCLocationInfo)
                // Reads the table's actual layout from the open file, so what is compared is the
                // real on-disk schema, not what the code assumes.
                val _existingGCLocationInfo: TableInfo = TableInfo.read(db, "GCLocationInfo")
                // The first table that differs ends validation, and later tables are not checked.
                // The message puts the expected and the found layouts side by side, which is
                // usually the quickest way to see which column or key changed.
                if (!_infoGCLocationInfo.equals(_existingGCLocationInfo)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "GCLocationInfo(com.talsatro.base.location.GCLocationInfo).\n"
                                    + " Expected:\n" + _infoGCLocationInfo + "\n Found:\n" + _existingGCLocationInfo)
                }
                // 13 columns, with dt as the only key column.
                val _columnsLocationDriverData: HashMap<String, TableInfo.Column> = HashMap(13)
                _columnsLocationDriverData.put("appUUID", TableInfo.Column("appUUID", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("alriLioId", TableInfo.Column("alriLioId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // dt carries key position 1, matching PRIMARY KEY(`dt`) in the CREATE statement.
                // Changing the key in one place but not the other makes this check fail on every
                // open.
                _columnsLocationDriverData.put("dt", TableInfo.Column("dt", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("lat", TableInfo.Column("lat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("lon", TableInfo.Column("lon", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("stopped", TableInfo.Column("stopped", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // horizontalAccuracy, speed, speedLimit and speedLimitError are the nullable
                // columns here, and the other nine must hold a value.
                _columnsLocationDriverData.put("horizontalAccuracy",
                        TableInfo.Column("horizontalAccuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("speed", TableInfo.Column("speed", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("speedLimit", TableInfo.Column("speedLimit", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // isSpeeding is NOT NULL even though speedLimit may be null, so a row always
                // states isSpeeding whether or not it carries a limit.
                _columnsLocationDriverData.put("isSpeeding", TableInfo.Column("isSpeeding", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLocationDriverData.put("speedLimitError", TableInfo.Column("speedLimitError", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // synced is NOT NULL, so every stored fix must state a value for it.
                _columnsLocationDriverData.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLocationDriverData: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesLocationDriverData: HashSet<TableInfo.Index> = HashSet(0)
                val _infoLocationDriverData: TableInfo = TableInfo("LocationDriverData",
                        _columnsLocationDriverData, _foreignKeysLocationDriverData, _indicesLocationDriverData)
                val _existingLocationDriverData: TableInfo = TableInfo.read(db, "LocationDriverData")
                if (!_infoLocationDriverData.equals(_existingLocationDriverData)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "LocationDriverData(com.talsatro.base.location.LocationDriverData).\n"
                                    + " Expected:\n" + _infoLocationDriverData + "\n Found:\n"
                                    + _existingLocationDriverData)
                }
                // 44 columns. Ten are NOT NULL (id, alriLioId, navigationSequence, latitude,
                // longitude, stopType, addressVerified, addressFlagged, packageTrackingNumbers,
                // hidden) and the remaining 34 are nullable.
                val _columnsStop: HashMap<String, TableInfo.Column> = HashMap(44)
                // id holds key position 1 and is the only column in Stop's key.
                _columnsStop.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("alriLioId", TableInfo.Column("alriLioId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("navigationSequence", TableInfo.Column("navigationSequence", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("navigationSequenceManual",
                        TableInfo.Column("navigationSequenceManual", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("stopType", TableInfo.Column("stopType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("priorityZone", TableInfo.Column("priorityZone", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("delivered", TableInfo.Column("delivered", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("deliveryAttempted", TableInfo.Column("deliveryAttempted", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientName", TableInfo.Column("recipientName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientStreet", TableInfo.Column("recipientStreet", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientStreet2", TableInfo.Column("recipientStreet2", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientCity", TableInfo.Column("recipientCity", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientState", TableInfo.Column("recipientState", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientZip", TableInfo.Column("recipientZip", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("recipientPhone", TableInfo.Column("recipientPhone", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("addressNotes", TableInfo.Column("addressNotes", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // addressVerified and addressFlagged are NOT NULL, while the related addressFlag
                // text is nullable.
                _columnsStop.put("addressVerified", TableInfo.Column("addressVerified", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("addressFlagged", TableInfo.Column("addressFlagged", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("addressFlag", TableInfo.Column("addressFlag", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("totalPackages", TableInfo.Column("totalPackages", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // packageTrackingNumbers is stored as TEXT NOT NULL. Apart from stopType, it is
                // the only required text column in Stop.
                _columnsStop.put("packageTrackingNumbers", TableInfo.Column("packageTrackingNumbers", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("premiumService", TableInfo.Column("premiumService", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("stopInstructions", TableInfo.Column("stopInstructions", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("SID", TableInfo.Column("SID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("alternateLocation", TableInfo.Column("alternateLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("scheduledPickup", TableInfo.Column("scheduledPickup", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("geocoderSource", TableInfo.Column("geocoderSource", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("stopLocation", TableInfo.Column("stopLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("doorLocation", TableInfo.Column("doorLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("modifiedOffline", TableInfo.Column("modifiedOffline", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("estimated", TableInfo.Column("estimated", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("totalVolume", TableInfo.Column("totalVolume", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("persistLocation", TableInfo.Column("persistLocation", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("signatureRequired", TableInfo.Column("signatureRequired", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("markerShapeValue", TableInfo.Column("markerShapeValue", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("classification", TableInfo.Column("classification", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("carrierStatus", TableInfo.Column("carrierStatus", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("combinedStatus", TableInfo.Column("combinedStatus", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("shouldDelete", TableInfo.Column("shouldDelete", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("stopWindow", TableInfo.Column("stopWindow", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsStop.put("autoDelivered", TableInfo.Column("autoDelivered", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // hidden is the last column and is NOT NULL. Its copy in OfflineStopAction is
                // required too, while old_hidden there is not.
                _columnsStop.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStop: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesStop: HashSet<TableInfo.Index> = HashSet(0)
                // The name given here must match the one in the CREATE TABLE statement exactly,
                // because TableInfo.read looks the table up by this name.
                val _infoStop: TableInfo = TableInfo("Stop", _columnsStop, _foreignKeysStop, _indicesStop)
                val _existingStop: TableInfo = TableInfo.read(db, "Stop")
                if (!_infoStop.equals(_existingStop)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "Stop(com.talsatro.base.api.models.Stop).\n" + " Expected:\n" + _infoStop
                                    + "\n Found:\n" + _existingStop)
                }
                // 90 columns: the 2 key columns, then the same 44 columns as Stop, then 44 old_
                // columns (2 + 44 + 44 = 90).
                val _columnsOfflineStopAction: HashMap<String, TableInfo.Column> = HashMap(90)
                // driverId takes position 1 and stopId position 2, following PRIMARY
                // KEY(`driverId`, `stopId`).
                _columnsOfflineStopAction.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("stopId", TableInfo.Column("stopId", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Here id is an ordinary NOT NULL column with position 0. Two rows may share an id
                // as long as they differ in driverId or stopId.
                _columnsOfflineStopAction.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("alriLioId", TableInfo.Column("alriLioId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("navigationSequence", TableInfo.Column("navigationSequence", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("navigationSequenceManual", TableInfo.Column("navigationSequenceManual",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("stopType", TableInfo.Column("stopType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("priorityZone", TableInfo.Column("priorityZone", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("delivered", TableInfo.Column("delivered", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("deliveryAttempted", TableInfo.Column("deliveryAttempted", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientName", TableInfo.Column("recipientName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientStreet", TableInfo.Column("recipientStreet", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientStreet2", TableInfo.Column("recipientStreet2", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientCity", TableInfo.Column("recipientCity", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientState", TableInfo.Column("recipientState", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientZip", TableInfo.Column("recipientZip", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("recipientPhone", TableInfo.Column("recipientPhone", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("addressNotes", TableInfo.Column("addressNotes", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("addressVerified", TableInfo.Column("addressVerified", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("addressFlagged", TableInfo.Column("addressFlagged", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("addressFlag", TableInfo.Column("addressFlag", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("totalPackages", TableInfo.Column("totalPackages", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("packageTrackingNumbers", TableInfo.Column("packageTrackingNumbers",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("premiumService", TableInfo.Column("premiumService", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("stopInstructions", TableInfo.Column("stopInstructions", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("SID", TableInfo.Column("SID", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("alternateLocation", TableInfo.Column("alternateLocation", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("scheduledPickup", TableInfo.Column("scheduledPickup", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("geocoderSource", TableInfo.Column("geocoderSource", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("stopLocation", TableInfo.Column("stopLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("doorLocation", TableInfo.Column("doorLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("modifiedOffline", TableInfo.Column("modifiedOffline", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("estimated", TableInfo.Column("estimated", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("totalVolume", TableInfo.Column("totalVolume", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("persistLocation", TableInfo.Column("persistLocation", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("signatureRequired", TableInfo.Column("signatureRequired", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("markerShapeValue", TableInfo.Column("markerShapeValue", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("classification", TableInfo.Column("classification", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("carrierStatus", TableInfo.Column("carrierStatus", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("combinedStatus", TableInfo.Column("combinedStatus", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("shouldDelete", TableInfo.Column("shouldDelete", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("stopWindow", TableInfo.Column("stopWindow", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("autoDelivered", TableInfo.Column("autoDelivered", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // Every old_ column is declared with notNull false. This includes the old_ forms
                // of Stop's ten NOT NULL columns, and it has to match the CREATE statement, which
                // omits NOT NULL for all of them.
                _columnsOfflineStopAction.put("old_id", TableInfo.Column("old_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_alriLioId", TableInfo.Column("old_alriLioId", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_navigationSequence", TableInfo.Column("old_navigationSequence",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_navigationSequenceManual",
                        TableInfo.Column("old_navigationSequenceManual", "INTEGER", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_latitude", TableInfo.Column("old_latitude", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_longitude", TableInfo.Column("old_longitude", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_stopType", TableInfo.Column("old_stopType", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_priorityZone", TableInfo.Column("old_priorityZone", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_delivered", TableInfo.Column("old_delivered", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_deliveryAttempted", TableInfo.Column("old_deliveryAttempted",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientName", TableInfo.Column("old_recipientName", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientStreet", TableInfo.Column("old_recipientStreet", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientStreet2", TableInfo.Column("old_recipientStreet2", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientCity", TableInfo.Column("old_recipientCity", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientState", TableInfo.Column("old_recipientState", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientZip", TableInfo.Column("old_recipientZip", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_recipientPhone", TableInfo.Column("old_recipientPhone", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_addressNotes", TableInfo.Column("old_addressNotes", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_addressVerified", TableInfo.Column("old_addressVerified", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_addressFlagged", TableInfo.Column("old_addressFlagged", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_addressFlag", TableInfo.Column("old_addressFlag", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_totalPackages", TableInfo.Column("old_totalPackages", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_packageTrackingNumbers",
                        TableInfo.Column("old_packageTrackingNumbers", "TEXT", false, 0, null,
                                TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_premiumService", TableInfo.Column("old_premiumService", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_stopInstructions", TableInfo.Column("old_stopInstructions", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_SID", TableInfo.Column("old_SID", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_alternateLocation", TableInfo.Column("old_alternateLocation", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_scheduledPickup", TableInfo.Column("old_scheduledPickup", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_geocoderSource", TableInfo.Column("old_geocoderSource", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_stopLocation", TableInfo.Column("old_stopLocation", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_doorLocation", TableInfo.Column("old_doorLocation", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_modifiedOffline", TableInfo.Column("old_modifiedOffline", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_estimated", TableInfo.Column("old_estimated", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_totalVolume", TableInfo.Column("old_totalVolume", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_persistLocation", TableInfo.Column("old_persistLocation", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_signatureRequired", TableInfo.Column("old_signatureRequired",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_markerShapeValue", TableInfo.Column("old_markerShapeValue", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_classification", TableInfo.Column("old_classification", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_carrierStatus", TableInfo.Column("old_carrierStatus", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_combinedStatus", TableInfo.Column("old_combinedStatus", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_shouldDelete", TableInfo.Column("old_shouldDelete", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_stopWindow", TableInfo.Column("old_stopWindow", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopAction.put("old_autoDelivered", TableInfo.Column("old_autoDelivered", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // old_hidden closes the 44 old_ columns. A column added to Stop needs both a plain
                // and an old_ counterpart here, and in the CREATE statement, to keep the two
                // tables aligned.
                _columnsOfflineStopAction.put("old_hidden", TableInfo.Column("old_hidden", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflineStopAction: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOfflineStopAction: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOfflineStopAction: TableInfo = TableInfo("OfflineStopAction",
                        _columnsOfflineStopAction, _foreignKeysOfflineStopAction, _indicesOfflineStopAction)
                val _existingOfflineStopAction: TableInfo = TableInfo.read(db, "OfflineStopAction")
                if (!_infoOfflineStopAction.equals(_existingOfflineStopAction)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "OfflineStopAction(com.talsatro.base.api.models.OfflineStopAction).\n"
                                    + " Expected:\n" + _infoOfflineStopAction + "\n Found:\n"
                                    + _existingOfflineStopAction)
                }
                // 4 columns, and only id is in the key.
                val _columnsDriverEventLog: HashMap<String, TableInfo.Column> = HashMap(4)
                // id holds key position 1. SQLite makes an INTEGER PRIMARY KEY column an alias of
                // the rowid.
                _columnsDriverEventLog.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDriverEventLog.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDriverEventLog.put("driverEventType", TableInfo.Column("driverEventType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDriverEventLog.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDriverEventLog: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesDriverEventLog: HashSet<TableInfo.Index> = HashSet(0)
                val _infoDriverEventLog: TableInfo = TableInfo("DriverEventLog", _columnsDriverEventLog,
                        _foreignKeysDriverEventLog, _indicesDriverEventLog)
                val _existingDriverEventLog: TableInfo = TableInfo.read(db, "DriverEventLog")
                if (!_infoDriverEventLog.equals(_existingDriverEventLog)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "DriverEventLog(com.talsatro.base.api.models.DriverEventLog).\n" + " Expected:\n"
                                    + _infoDriverEventLog + "\n Found:\n" + _existingDriverEventLog)
                }
                // Key positions 1 and 2 follow PRIMARY KEY(`driverId`, `alriLioId`).
                val _columnsOfflineReorder: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsOfflineReorder.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineReorder.put("alriLioId", TableInfo.Column("alriLioId", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // request is the only non-key column and must hold text.
                _columnsOfflineReorder.put("request", TableInfo.Column("request", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflineReorder: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOfflineReorder: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOfflineReorder: TableInfo = TableInfo("OfflineReorder", _columnsOfflineReorder,
                        _foreignKeysOfflineReorder, _indicesOfflineReorder)
                val _existingOfflineReorder: TableInfo = TableInfo.read(db, "OfflineReorder")
                if (!_infoOfflineReorder.equals(_existingOfflineReorder)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "OfflineReorder(com.talsatro.base.api.models.OfflineReorder).\n" + " Expected:\n"
                                    + _infoOfflineReorder + "\n Found:\n" + _existingOfflineReorder)
                }
                // 3 columns, with two of them forming the key.
                val _columnsOfflineStopTransfer: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsOfflineStopTransfer.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // routeToTransferTo takes position 2 after driverId at 1, following the order in
                // the PRIMARY KEY clause rather than the order the columns are added to the map.
                _columnsOfflineStopTransfer.put("routeToTransferTo", TableInfo.Column("routeToTransferTo", "INTEGER",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineStopTransfer.put("stopTransferRequest", TableInfo.Column("stopTransferRequest", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflineStopTransfer: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOfflineStopTransfer: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOfflineStopTransfer: TableInfo = TableInfo("OfflineStopTransfer",
                        _columnsOfflineStopTransfer, _foreignKeysOfflineStopTransfer, _indicesOfflineStopTransfer)
                val _existingOfflineStopTransfer: TableInfo = TableInfo.read(db, "OfflineStopTransfer")
                if (!_infoOfflineStopTransfer.equals(_existingOfflineStopTransfer)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "OfflineStopTransfer(com.talsatro.base.api.models.OfflineStopTransfer).\n"
                                    + " Expected:\n" + _infoOfflineStopTransfer + "\n Found:\n"
                                    + _existingOfflineStopTransfer)
                }
                // 13 columns, with a two-column key.
                val _columnsOfflinePackageProof: HashMap<String, TableInfo.Column> = HashMap(13)
                // stopId is added to the map first but has key position 2, and driverId has
                // position 1. The positions follow PRIMARY KEY(`driverId`, `stopId`), so swapping
                // them would make validation fail even though the same two columns form the key.
                _columnsOfflinePackageProof.put("stopId", TableInfo.Column("stopId", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("packageIdsWithProof", TableInfo.Column("packageIdsWithProof", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("codedPackageIds", TableInfo.Column("codedPackageIds", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("codeMap", TableInfo.Column("codeMap", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("lat", TableInfo.Column("lat", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("lon", TableInfo.Column("lon", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("uriPath", TableInfo.Column("uriPath", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("signatureData", TableInfo.Column("signatureData", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("signatureName", TableInfo.Column("signatureName", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("syncedImages", TableInfo.Column("syncedImages", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePackageProof.put("shouldDelete", TableInfo.Column("shouldDelete", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // dt is required but is not in the key here, unlike in LocationDriverData, where
                // dt is the whole key.
                _columnsOfflinePackageProof.put("dt", TableInfo.Column("dt", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflinePackageProof: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOfflinePackageProof: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOfflinePackageProof: TableInfo = TableInfo("OfflinePackageProof",
                        _columnsOfflinePackageProof, _foreignKeysOfflinePackageProof, _indicesOfflinePackageProof)
                val _existingOfflinePackageProof: TableInfo = TableInfo.read(db, "OfflinePackageProof")
                if (!_infoOfflinePackageProof.equals(_existingOfflinePackageProof)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "OfflinePackageProof(com.talsatro.base.api.models.packages.OfflinePackageProof).\n"
                                    + " Expected:\n" + _infoOfflinePackageProof + "\n Found:\n"
                                    + _existingOfflinePackageProof)
                }
                // 6 columns, with id as the only key column.
                val _columnsOfflineSyncObject: HashMap<String, TableInfo.Column> = HashMap(6)
                _columnsOfflineSyncObject.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineSyncObject.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineSyncObject.put("jsonToSync", TableInfo.Column("jsonToSync", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // type and operation are stored as required integers.
                _columnsOfflineSyncObject.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineSyncObject.put("operation", TableInfo.Column("operation", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflineSyncObject.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflineSyncObject: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOfflineSyncObject: HashSet<TableInfo.Index> = HashSet(0)
                val _infoOfflineSyncObject: TableInfo = TableInfo("OfflineSyncObject", _columnsOfflineSyncObject,
                        _foreignKeysOfflineSyncObject, _indicesOfflineSyncObject)
                val _existingOfflineSyncObject: TableInfo = TableInfo.read(db, "OfflineSyncObject")
                if (!_infoOfflineSyncObject.equals(_existingOfflineSyncObject)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "OfflineSyncObject(com.talsatro.base.api.models.offline.OfflineSyncObject).\n"
                                    + " Expected:\n" + _infoOfflineSyncObject + "\n Found:\n"
                                    + _existingOfflineSyncObject)
                }
                // 3 columns, all of them required text.
                val _columnsCustomerPreference: HashMap<String, TableInfo.Column> = HashMap(3)
                // The text column key holds position 1, so lookups by key hit the primary key.
                _columnsCustomerPreference.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCustomerPreference.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCustomerPreference.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCustomerPreference: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCustomerPreference: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCustomerPreference: TableInfo = TableInfo("CustomerPreference", _columnsCustomerPreference,
                        _foreignKeysCustomerPreference, _indicesCustomerPreference)
                val _existingCustomerPreference: TableInfo = TableInfo.read(db, "CustomerPreference")
                if (!_infoCustomerPreference.equals(_existingCustomerPreference)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "CustomerPreference(com.talsatro.base.api.models.preferences.CustomerPreference).\n"
                                    + " Expected:\n" + _infoCustomerPreference + "\n Found:\n"
                                    + _existingCustomerPreference)
                }
                // Only id has a key position. driverId and alriLioId are NOT NULL but not part of
                // the key.
                val _columnsAutoDeliveredStop: HashMap<String, TableInfo.Column> = HashMap(4)
                _columnsAutoDeliveredStop.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAutoDeliveredStop.put("alriLioId", TableInfo.Column("alriLioId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAutoDeliveredStop.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // autoDelivered is NOT NULL here, while the autoDelivered column in Stop may be
                // null.
                _columnsAutoDeliveredStop.put("autoDelivered", TableInfo.Column("autoDelivered", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAutoDeliveredStop: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesAutoDeliveredStop: HashSet<TableInfo.Index> = HashSet(0)
                val _infoAutoDeliveredStop: TableInfo = TableInfo("AutoDeliveredStop", _columnsAutoDeliveredStop,
                        _foreignKeysAutoDeliveredStop, _indicesAutoDeliveredStop)
                val _existingAutoDeliveredStop: TableInfo = TableInfo.read(db, "AutoDeliveredStop")
                if (!_infoAutoDeliveredStop.equals(_existingAutoDeliveredStop)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "AutoDeliveredStop(com.talsatro.base.api.models.AutoDeliveredStop).\n"
                                    + " Expected:\n" + _infoAutoDeliveredStop + "\n Found:\n"
                                    + _existingAutoDeliveredStop)
                }
                // Reached only after all eleven tables match their expected layouts.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "00f28f6245d8d2c7dbb73e684ff5cc55", "e38be8ec42b460cf987b7460867a9038")
        // Gives the factory the app context, the database name from the builder, and the
        // RoomOpenHelper callback built above. A null name in the configuration means the database
        // has no file and lives in memory.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
        // The factory chosen in the builder decides which SQLite implementation backs the helper,
        // and this method returns it unchanged.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Lists the eleven tables whose changes observers can watch. A table missing from this list
     * cannot be observed, so it has to stay in step with the CREATE statements. Both maps are
     * empty because no FTS shadow tables or views exist.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "GCLocationInfo", "LocationDriverData",
                "Stop", "OfflineStopAction", "DriverEventLog", "OfflineReorder", "OfflineStopTransfer",
                "OfflinePackageProof", "OfflineSyncObject", "CustomerPreference", "AutoDeliveredStop")
    }

    /**
     * Deletes every row from all eleven tables but keeps the tables and the schema version.
     */
    public override fun clearAllTables() {
        // Rejects calls made on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        // Asking for the writable database can open the file, and that may trigger create or
        // migrate steps before any delete runs.
        val _db = openHelper.writableDatabase
        try {
            // All eleven deletes share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            beginTransaction()
            // No table declares a foreign key, so the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `GCLocationInfo`")
            _db.execSQL("DELETE FROM `LocationDriverData`")
            _db.execSQL("DELETE FROM `Stop`")
            _db.execSQL("DELETE FROM `OfflineStopAction`")
            // DELETE does not reset an AUTOINCREMENT counter. After clearing, DriverEventLog and
            // OfflineSyncObject go on numbering from their highest id ever used.
            _db.execSQL("DELETE FROM `DriverEventLog`")
            _db.execSQL("DELETE FROM `OfflineReorder`")
            _db.execSQL("DELETE FROM `OfflineStopTransfer`")
            _db.execSQL("DELETE FROM `OfflinePackageProof`")
            _db.execSQL("DELETE FROM `OfflineSyncObject`")
            _db.execSQL("DELETE FROM `CustomerPreference`")
            _db.execSQL("DELETE FROM `AutoDeliveredStop`")
            // Marks the work for commit. Without this line, endTransaction would roll back all the
            // deletes.
            setTransactionSuccessful()
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction is always closed, by
            // commit or by rollback.
            endTransaction()
            // Forces a full WAL checkpoint, copying committed pages into the main file. The
            // returned cursor is closed at once because only the side effect matters, and this
            // runs even when the deletes failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction. If the caller had an outer transaction
            // open, the file is not compacted and the freed pages stay in it.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the type converter classes it needs, so Room can check at build
     * time that they were supplied. The two location DAOs map to empty lists, and the other eight
     * ask their _Impl classes.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(LocationInfoDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(LocationDriverDataDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(OfflineStopActionDao::class.java, OfflineStopActionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DriverEventLogDao::class.java, DriverEventLogDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OfflineReorderDao::class.java, OfflineReorderDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OfflineTransferDao::class.java, OfflineTransferDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OfflinePackageProofDao::class.java, OfflinePackageProofDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OfflineSyncObjectDao::class.java, OfflineSyncObjectDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CustomerPreferenceDao::class.java, CustomerPreferenceDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AutoDeliveredStopDao::class.java, AutoDeliveredStopDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Always returns an empty set, in line with getAutoMigrations declaring no automatic
     * migrations.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns the LocationInfoDao cached in locationDao. The first check skips the lock once the
     * field is set. Only a call that finds it null takes the lock, checks again and creates the
     * instance, so concurrent first calls share one object.
     */
    public override fun offlineAddressDao(): LocationInfoDao {
        if (locationDao != null) {
            return locationDao!!
        } else {
            // Locks on the database instance, which is the same monitor used by all ten accessors
            // and anything else that synchronises on this object.
            synchronized(this) {
                // Checked again because another thread may have created the instance while this
                // one waited for the lock.
                if(locationDao == null) {
                    locationDao = LocationInfoDaoImpl(this)
                }
                // Returned inside the lock, where the field is known to be non-null after the
                // check just above.
                return locationDao!!
            }
        }
    }

    /**
     * Serves LocationDriverDataDao from the stopDao field, using the same two-step check as
     * offlineAddressDao().
     */
    public override fun offlineSessionDao(): LocationDriverDataDao {
        if (stopDao != null) {
            return stopDao!!
        } else {
            // Same shared lock on this instance, and the null check below repeats for the same
            // reason as in the other accessors.
            synchronized(this) {
                if(stopDao == null) {
                    stopDao = LocationDriverDataDaoImpl(this)
                }
                return stopDao!!
            }
        }
    }

    /**
     * Serves OfflineStopActionDao from its cache field, using the same locked lazy creation.
     */
    public override fun offlineStopActionDao(): OfflineStopActionDao {
        if (offlineStopActionDao != null) {
            return offlineStopActionDao!!
        } else {
            synchronized(this) {
                if(offlineStopActionDao == null) {
                    offlineStopActionDao = OfflineStopActionDao_Impl(this)
                }
                return offlineStopActionDao!!
            }
        }
    }

    /**
     * Serves DriverEventLogDao from its cache field, using the same locked lazy creation.
     */
    public override fun driverEventLogDao(): DriverEventLogDao {
        if (driverEventLogDao != null) {
            return driverEventLogDao!!
        } else {
            synchronized(this) {
                if(driverEventLogDao == null) {
                    driverEventLogDao = DriverEventLogDao_Impl(this)
                }
                return driverEventLogDao!!
            }
        }
    }

    /**
     * Serves OfflineReorderDao from its cache field, using the same locked lazy creation.
     */
    public override fun offlineReorderDao(): OfflineReorderDao {
        if (offlineReorderDao != null) {
            return offlineReorderDao!!
        } else {
            synchronized(this) {
                if(offlineReorderDao == null) {
                    offlineReorderDao = OfflineReorderDao_Impl(this)
                }
                return offlineReorderDao!!
            }
        }
    }

    /**
     * Serves OfflineTransferDao through the private field. The pattern is the same as the others,
     * but no other code can reach the cached instance directly.
     */
    public override fun offlineTransferDao(): OfflineTransferDao {
        if (offlineTransferDao != null) {
            return offlineTransferDao!!
        } else {
            synchronized(this) {
                if(offlineTransferDao == null) {
                    offlineTransferDao = OfflineTransferDao_Impl(this)
                }
                return offlineTransferDao!!
            }
        }
    }

    /**
     * Serves OfflinePackageProofDao from its cache field, using the same locked lazy creation.
     */
    public override fun offlinePackageProofDao(): OfflinePackageProofDao {
        if (offlinePackageProofDao != null) {
            return offlinePackageProofDao!!
        } else {
            synchronized(this) {
                if(offlinePackageProofDao == null) {
                    offlinePackageProofDao = OfflinePackageProofDao_Impl(this)
                }
                return offlinePackageProofDao!!
            }
        }
    }

    /**
     * Serves OfflineSyncObjectDao from its cache field, using the same locked lazy creation.
     */
    public override fun offlineSyncObjectDao(): OfflineSyncObjectDao {
        if (offlineSyncObjectDao != null) {
            return offlineSyncObjectDao!!
        } else {
            synchronized(this) {
                if(offlineSyncObjectDao == null) {
                    offlineSyncObjectDao = OfflineSyncObjectDao_Impl(this)
                }
                return offlineSyncObjectDao!!
            }
        }
    }

    /**
     * Serves CustomerPreferenceDao from its cache field, using the same locked lazy creation.
     */
    public override fun customerPreferenceDao(): CustomerPreferenceDao {
        if (customerPreferenceDao != null) {
            return customerPreferenceDao!!
        } else {
            synchronized(this) {
                if(customerPreferenceDao == null) {
                    customerPreferenceDao = CustomerPreferenceDao_Impl(this)
                }
                return customerPreferenceDao!!
            }
        }
    }

    /**
     * Serves AutoDeliveredStopDao from its cache field, using the same locked lazy creation. Each
     * DAO is built with this database instance, so all of them share its open helper and
     * invalidation tracker.
     */
    public override fun autoDeliveredStopDao(): AutoDeliveredStopDao {
        if (autoDeliveredStopDao != null) {
            return autoDeliveredStopDao!!
        } else {
            synchronized(this) {
                if(autoDeliveredStopDao == null) {
                    autoDeliveredStopDao = AutoDeliveredStopDao_Impl(this)
                }
                return autoDeliveredStopDao!!
            }
        }
    }
}
