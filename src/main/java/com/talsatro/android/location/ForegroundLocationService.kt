/*
 * Runs an Android service that cannot be bound and that, on each start command, posts an ongoing
 * notification and promotes itself to the foreground. It mirrors that state into the injected
 * ForegroundLocationManager. onStartCommand raises startInProgress and calls
 * startForegroundNotification, which sets foregroundStarted and the private isForeground flag,
 * while onDestroy clears both manager values. Lifecycle steps and the promotion time go to
 * analytics, Timber and Crashlytics.
 */
package com.talsatro.android.location

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.os.bundleOf
import com.talsatro.android.MainActivity
import com.talsatro.android.R
import location.ForegroundLocationManager
import app.notifications2.NotificationHelper
import app.notifications2.NotificationInfo
import org.koin.android.ext.android.inject

/** Service class for Foreground Location Tracking. */
class ForegroundLocationService : Service() {
    val notificationHelper: NotificationHelper by inject()
    val analyticsTracker: CompositeAnalyticsTracker by inject()

    val locationSettings: ForegroundLocationManager by inject()

    /** Whether the foreground notification has been started. */
    private var isForeground: Boolean = false


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        timber.log.Timber.d("Stopping foreground location service")
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Stopping foreground location service")
        // If the service is destroyed before startForegroundNotification ever ran, it is promoted
        // now, so stopForeground below always follows a startForeground call.
        if (!isForeground) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Stopping service before notification has started")
            analyticsTracker.logEvent(AnalyticsEvent(params = null, name = "location_foreground_service_on_destroy_start"))
            startForegroundNotification()
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()


        // Both values are reset whatever path led to destruction; startInProgress is not cleared
        // anywhere else in this class.
        locationSettings.foregroundStarted.value = false
        locationSettings.startInProgress.value = false
        timber.log.Timber.d("serviceDestroyed()")
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("serviceDestroyed()")
    }

    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        timber.log.Timber.d("Starting foreground location service")
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Starting foreground location service")

        locationSettings.startInProgress.value = true
        analyticsTracker.logEvent(AnalyticsEvent(params = null, name = "location_foreground_service_on_start"))
        startForegroundNotification()

        // The system does not recreate this service by itself after killing it, so tracking
        // resumes only when a new start command arrives.
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        val start = System.currentTimeMillis()

        val notification: Notification = notificationHelper.createNotification(NotificationInfo(
            id = 10005,
            title = applicationContext.getString(R.string.content_title_location_on),
            contentText = applicationContext.getString(R.string.content_text_location_on),
            channelId = "com.talsatro.fs.channel",
            pendingActivity = MainActivity::class,
            category = "service"
        ))

        // The same id, 10005, goes into the notification info and into startForeground, which ties
        // the service to the notification built above.
        startForeground(10005, notification)

        isForeground = true
        locationSettings.foregroundStarted.value = true

        // Milliseconds spent building and posting the notification; for example, a start of 1000
        // and an end of 1042 logs a time of 42.
        val elapsed = System.currentTimeMillis() - start

        analyticsTracker.logEvent(AnalyticsEvent(
            params = bundleOf("time" to elapsed),
            name = "location_foreground_service_started"))
    }
}
