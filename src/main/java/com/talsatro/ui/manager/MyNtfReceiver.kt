/*
 * Receives broadcasts and logs their action. If the intent carries a notification id, it forwards
 * the intent and id to the injected ResultHandler; a null intent or a missing id yields -1 and is
 * ignored.
 */
package com.talsatro.ui.manager

import timber.log.Timber
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.manager.ResultHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyNtfReceiver : BroadcastReceiver(), KoinComponent {
    private val notificationHandler: ResultHandler by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Received intent action: ${intent?.action}")

        val notificationId = intent?.getIntExtra(
            "notification_id_extra", -1
        ) ?: -1

        if (notificationId != -1) {
            notificationHandler.handleResult(intent, notificationId)
        }
    }
}
