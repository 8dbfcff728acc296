/*
 * Declares a Room database whose only members are ten abstract accessors, one per DAO. Room
 * generates the subclass that implements them, so callers get each DAO from a built instance
 * rather than constructing one.
 */
package com.talsatro.android.db

import androidx.room.RoomDatabase
import com.talsatro.base.api.models.AutoDeliveredStopDao
import com.talsatro.base.api.models.DriverEventLogDao
import com.talsatro.base.api.models.OfflineReorderDao
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.preferences.CustomerPreferenceDao
import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao

abstract class TalsaTroAnonDatabase : RoomDatabase() {

    abstract fun customerPreferenceDao(): CustomerPreferenceDao
    abstract fun autoDeliveredStopDao(): AutoDeliveredStopDao
    abstract fun offlineSyncObjectDao(): OfflineSyncObjectDao
    abstract fun offlineStopActionDao(): OfflineStopActionDao
    abstract fun offlineReorderDao(): OfflineReorderDao
    abstract fun driverEventLogDao(): DriverEventLogDao
    /**
     * The accessor name and the returned type differ here and at offlineSessionDao, so callers
     * reach LocationInfoDao only through offlineAddressDao and LocationDriverDataDao only through
     * offlineSessionDao.
     */
    abstract fun offlineAddressDao(): LocationInfoDao
    abstract fun offlineTransferDao(): OfflineTransferDao
    abstract fun offlinePackageProofDao():OfflinePackageProofDao
    abstract fun offlineSessionDao():LocationDriverDataDao

}
