/*
 * Declares a second Room database that hands out DAOs for routes, stops, terminals, drivers,
 * customers, messages, announcements, DVIR, training, notifications and worked shifts. Each DAO
 * comes from an abstract accessor that Room implements in a generated subclass. No state or call
 * order lives here. Every DAO taken from one instance works against that same database, so writes
 * through one DAO are visible to queries through another.
 */
package com.talsatro.android.db

import androidx.room.RoomDatabase
import com.talsatro.base.api.models.CurrentRouteDao
import com.talsatro.base.api.models.CustomerDao
import com.talsatro.base.api.models.DriverDao
import com.talsatro.base.api.models.DriverDocumentsDao
import com.talsatro.base.api.models.MapAnnotationDao
import com.talsatro.base.api.models.AlriLioAndStopsDao
import com.talsatro.base.api.models.AlriLioDao
import com.talsatro.base.api.models.AlriLioDecimalDao
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.TerminalDao
import com.talsatro.base.api.models.announcements.AnnouncementDao
import com.talsatro.base.api.models.announcements.AnnouncementSessionsDao
import com.talsatro.base.api.models.dvir.CustomerDVIRDao
import com.talsatro.base.api.models.dvir.DriverDVIRDao
import com.talsatro.base.api.models.messaging.DriverMessageDao
import com.talsatro.base.api.models.navigation_steps.NavigationStepDao
import com.talsatro.base.api.models.notifications.UserNotificationDao
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.api.models.preferences.PreferencesDao
import com.talsatro.base.api.models.subzones.AddressFeatureSetDao
import com.talsatro.base.api.models.training.SessionAndTrainingDao
import com.talsatro.base.api.models.training.TrainingModuleDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao
import com.talsatro.base.api.models.workedshifts.WorkedShiftsDao

/**
 * Kept abstract so that only Room's generated code creates it; any accessor added here must return
 * a type Room can implement as a DAO, or the generated subclass cannot be produced.
 */
abstract class TalsaTroApiDatabase: RoomDatabase() {
    //---API---
    abstract fun currentRouteDao(): CurrentRouteDao
    /**
     * Separate from alriLioDao and stopsDao. Use it when a route day and its stops should be
     * loaded together rather than by separate calls.
     */
    abstract fun alriLioAndStopsDao():AlriLioAndStopsDao
    /**
     * Stop queries on their own; reading a route day and its stops with this DAO and alriLioDao
     * means two separate calls.
     */
    abstract fun stopsDao(): StopsDao
    abstract fun terminalDao(): TerminalDao
    abstract fun mapAnnotationDao(): MapAnnotationDao
    abstract fun alriLioDecimalDao(): AlriLioDecimalDao
    abstract fun customerDao(): CustomerDao
    abstract fun driverDocumentsDao(): DriverDocumentsDao
    abstract fun alriLioDao(): AlriLioDao
    abstract fun driverDao(): DriverDao
    abstract fun driverMessageDao(): DriverMessageDao
    abstract fun navigationStepDao(): NavigationStepDao
    abstract fun preferencesDao(): PreferencesDao
    abstract fun stopPackageDao(): StopPackageDao
    abstract fun announcementDao(): AnnouncementDao
    abstract fun customerDVIRDao(): CustomerDVIRDao
    abstract fun driverDVIRDao(): DriverDVIRDao
    abstract fun addressFeatureSetDao(): AddressFeatureSetDao
    abstract fun announcementSessionsDao(): AnnouncementSessionsDao
    abstract fun trainingModuleDao(): TrainingModuleDao
    abstract fun sessionAndTrainingDao():SessionAndTrainingDao
    abstract fun userNotificationDao(): UserNotificationDao
    /**
     * Shift breaks and worked shifts have separate DAOs, so code that needs both goes through two
     * accessors on this same instance.
     */
    abstract fun workedShiftBreaksDao(): WorkedShiftBreaksDao
    abstract fun workedShiftsDao(): WorkedShiftsDao

}
