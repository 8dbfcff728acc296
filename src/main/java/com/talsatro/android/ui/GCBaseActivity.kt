/*
 * When the activity is recreated from saved state, it checks every permission PermissionManager
 * lists. If any is now denied, it shows a login-again toast and restarts at RouteActivity.
 */
package com.talsatro.android.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talsatro.android.R
import com.talsatro.android.RouteActivity
import com.talsatro.ui.BaseActivity
import app.logging.Logger2 as Logger
import app.managers.PermissionManager
import org.koin.android.ext.android.inject

abstract class GCBaseActivity : BaseActivity() {
    private val permissionStoreLazy = inject<PermissionManager>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored activity goes back to the start if a permission was revoked in the background
        if (savedInstanceState != null && permissionStoreLazy.value.allPermissions.any {
                // Checks use the manager's context rather than this activity; a single denial
                // triggers the restart.
                it.check(permissionStoreLazy.value.context) == PackageManager.PERMISSION_DENIED
        }) {
            Logger.info("USER ERROR!!! Detected user deny permission in the background.")
            FirebaseCrashlytics.getInstance().log("Detected user deny permission in the background.")
            val message = getString(R.string.please_login_again)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            // finish does not end onCreate, so subclass code after super.onCreate still runs.
            // CLEAR_TOP drops activities above an existing RouteActivity in the task.
            finish()
            val intent = Intent(this, RouteActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@GCBaseActivity.startActivity(intent)
        }
    }
}
