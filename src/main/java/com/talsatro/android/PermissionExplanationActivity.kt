package com.talsatro.android

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.managers.PermissionManager
import app.managers.CheckPermissionsCoroutine
import app.permission.ExplanationScreen
import app.permission.launchPermissions
import app.ui.compose2.AppTheme
import app.utils.PermissionLauncher
import com.talsatro.ui.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Explains why the app needs its permissions (opened by MainViewModel for the rationale, request
 * code 5001). Continue requests each denied permission in turn and closes with RESULT_OK once all
 * are granted; Cancel or a denial closes it with RESULT_CANCELED.
 */
class PermissionExplanationActivity : BaseActivity() {

    override fun getScreenTag(): String = "PermissionExplanation"

    val viewModel = inject<PermissionManager>()

    /** Registers its result launchers, so it is created with the activity, before it starts. */
    val permissionLauncher = PermissionLauncher(this)

    private var requestJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher.permissionHandler = ::onPermissionResult
        setContent {
            AppTheme {
                ExplanationScreen(
                    padding = 24.dp,
                    onContinue = ::requestPermissions,
                    onCancel = {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Only a denial is handled (as ActivityLambda kind 0): it logs, re-checks the permissions on
     * IO and closes the screen as cancelled. After a grant the manager's flow names the next one.
     */
    private fun onPermissionResult(permissions: Array<String>, granted: Boolean) {
        if (!granted) {
            timber.log.Timber.w("Permission not granted: ${permissions.contentToString()}")
            val manager = viewModel.value
            manager.config.applicationLaunchOnIO(CheckPermissionsCoroutine(manager))
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /** Collects the manager's permission flow; a second press while it runs does nothing. */
    private fun requestPermissions() {
        if (requestJob?.isActive == true) return
        requestJob = lifecycleScope.launch { launchPermissions(this@PermissionExplanationActivity) }
    }
}
