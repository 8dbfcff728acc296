/*
 * Forwards Firebase messaging callbacks to PushManager: new tokens are submitted from a background
 * launch, and incoming intents go to PushManager's handleIntent instead of the base class.
 */
package com.talsatro.android.push

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import app.logging.Logger2 as Logger
import org.koin.android.ext.android.inject
import push.PushManager

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val pushServiceLazy = inject<PushManager>()

    override fun onNewToken(token: String) {
        with(pushServiceLazy.value) {
            Logger.debug("New token received")
            // Launched on IO so the callback returns without waiting for submission.
            config.applicationLaunchOnIO { submitToken(null, token, true) }
        }
    }

    override fun handleIntent(intent: Intent?) {
        intent?.let {
            with(pushServiceLazy.value) {
                // handleIntent does its work on the IO launcher.
                handleIntent(it)
            }
        }
    }
}
