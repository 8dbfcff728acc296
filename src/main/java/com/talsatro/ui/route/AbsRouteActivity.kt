/*
 * Base launcher activity that shows a splash screen and logo while it checks for an in-app update.
 * RouteViewModel.init is reached on one of two paths: directly when no update is needed, or from
 * the update result callback once the update flow returns. Navigation follows the view model's
 * destination LiveData. Because onCreate and onStop are final, subclasses can only hook in through
 * handleIntent.
 */
package com.talsatro.ui.route

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.compose2.AppTheme
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.manager.InAppUpdateManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import route.Function1NavigateTo
import app.route.menu.RouteViewModel
import splash.SplashKeepCondition

abstract class AbsRouteActivity : BaseActivity(){
    final override val setupName: String = "Setup"
    open fun handleIntent(intent: Intent?) {}
    lateinit var viewModel: RouteViewModel
    private val updateUseCase: InAppUpdateManager by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val updateResult: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        // The update flow has returned, continue initialization
        lifecycleScope.launch {
            Timber.d("Finish init()")
            viewModel.init()
        }
    }
    final override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        viewModel = getViewModel<RouteViewModel>()
        val routeNavigation = Function1NavigateTo(this)

        viewModel.destination.observe(this) { action ->
            routeNavigation.invoke(action)
        }
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition())
        setContent { AppTheme { LogoImage() } }

        lifecycleScope.launch(coroutineConfig.ioDispatcher) {
            // checkForUpdate gets the launcher and runs on the main thread. A true result means
            // the update flow's callback makes the init call, so init is skipped here.
            val shouldUpdate = withContext(Dispatchers.Main) {
                updateUseCase.checkForUpdate(updateResult)
            }
            if (!shouldUpdate) {
                Timber.d("No update finish init()")
                viewModel.init()
            }
        }
    }
    final override fun onStop() {
        super.onStop()
        // Detaches the update manager as a listener whenever the activity stops.
        updateUseCase.appUpdateManager.unregisterListener(updateUseCase)
    }
}
