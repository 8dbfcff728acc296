/*
 * Drives the login screen: it holds the typed credentials and a screen state flow, runs a version
 * check when created, and turns login manager results into navigation events or error messages.
 * performLogin and both choices of the mode dialog follow one pattern: raise the progress flag,
 * call a LoginManager method, pass its ModeResult to handleResult, then clear progress on the main
 * thread. The logout manager's sessionActive flag is true from creation until onCleared.
 */
package app.login

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import app.R
import app.api.BadRequestError
import app.api.WrappedIoError
import app.api2.doOnMain
import app.events.LaunchActivityEvent
import app.manager.AdminRestrictions
import app.manager.DriverLogManager
import app.manager.LoginManager
import app.manager.LogoutManagerBase
import app.manager.ModeResult
import analytics.AnalyticsTracker
import app.repo.VersionCheckerRepo
import app.resources.LaunchScreenInfo
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.showDialog
import app.ui2.openPlayStore
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.auth.Login
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import kotlin.reflect.KClass

class LoginViewModel : BaseViewModel() {
    data class State(
        val progress: Boolean,
        val loginEnabled: Boolean,
        val version: String,
        val settingsEnabled: Boolean
    )

    // UI States
    val uiState = MutableStateFlow(State(false, false, "", false))
    /**
     * Holds the version-check message, prefixed with the warning format unless the policy flag is
     * set; stays null when the check returns no data or no login message.
     */
    val versionMessage = mutableStateOf<String?>(null)

    /**
     * Both fields are read by updateState to enable login and are sent unchanged in the Login
     * request; call textChanged after editing them so that loginEnabled follows.
     */
    val username = mutableStateOf("")
    val password = mutableStateOf("")

    // Dependencies
    private val authService: LoginManager by inject()
    private val sessionService: LogoutManagerBase by inject()
    private val eventTracker: DriverLogManager by inject()
    private val versionChecker: VersionCheckerRepo by inject()
    private val featureFlags: AdminRestrictions by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun onCleared() {
        sessionService.sessionActive = false
    }

    init {
        sessionService.sessionActive = true
        launchIo {
            versionChecker.shouldRefreshCache()
            // Only the first emission of the default flow is used; null data skips the whole
            // check.
            versionChecker.buildDefaultFlow().first().data?.let { result ->
                timber.log.Timber.d("Version Check -> $result")
                // With no login message the coroutine returns here, so neither the dialog nor the
                // per-version preference is touched.
                val message = result.loginMessage ?: return@launchIo
                val prefixedMessage = if(featureFlags.policyFlags.value){
                    message
                }else{
                    getStringFormatted(R.string.version_checker_warning_format, message)
                 }

                versionMessage.value = prefixedMessage

                // The dialog is skipped only when login is allowed and this app version's flag was
                // already saved; when login is not allowed, it is built on every launch.
                val dialogAlreadyShown = result.loginAllowed && versionChecker.session3
                    .getBoolean("${versionChecker.session3.config.appVersion}-checker")

                if (!dialogAlreadyShown) {
                    val dialogParams = DialogBuilder(
                        message = message,
                        titleRes = R.string.version_checker_dialog_title,
                        buttons = buildList {
                            add(DialogButtonBuilder(R.string.action_ok))
                            // The Play Store button is left out under the device policy, matching
                            // the check in warningPressed.
                            if (!featureFlags.policyFlags.value) {
                                add(
                                    DialogButtonBuilder(
                                        R.string.action_play_store,
                                        onPress = {
                                            warningPressed()
                                        }
                                    )
                                )
                            }
                        }
                    )
                    progressState.value = dialogParams
                }

                // Save preference after dialog flow logic
                if (result.loginAllowed) {
                    // The flag is saved after the check above, so the first launch of a version
                    // with login allowed still builds the dialog. For example, the flag is false,
                    // so the dialog is built and the flag is saved as true; the next launch finds
                    // it true and skips the dialog.
                    versionChecker.session3.savePreference(
                        "${versionChecker.session3.config.appVersion}-checker",
                        true
                    )
                }
            }
        }
        // Runs at once with empty credentials, so loginEnabled starts false; the version and
        // settings flags come from appConfig.
        updateState(false)
    }

    private suspend fun handleResult(result: ModeResult) {
        // Success and Loading each log an event and emit a launch event for a different named
        // activity class; Failure maps the error to a message; Idle asks for a mode.
        when (result) {
            is ModeResult.Success -> {
                eventTracker.logEvent(com.talsatro.base.api.models.DriverEventType.LOGGED_IN)
                val navigator1 = get<KClass<out Activity>>(named("MainActivityNamed"))
                eventFlow.emit(
                    LaunchActivityEvent(
                        LaunchScreenInfo(
                            activityClass = navigator1,
                            extras = Bundle().apply {
                                // The Success launch passes this extra; the Loading branch sends
                                // no extras.
                                putBoolean("auth_internal_success", true)
                            }
                        )
                    )
                )
            }

            is ModeResult.Failure -> {
                // BadRequestError and WrappedIoError also send a tracking event; any other error
                // only sets the unknown-error text.
                val msg = when (result.error) {
                    is BadRequestError -> {
                        messageBus.track("login_failed_bad_credentials")
                        R.string.login_error_bad_request
                    }

                    is WrappedIoError -> {
                        messageBus.track("login_failed_403")
                        R.string.login_error_http
                    }

                    else -> R.string.login_error_unknown
                }
                errorState.value = UserFeedback(
                    message = getStringRes(msg), error = true
                )
            }

            is ModeResult.Loading -> {
                eventTracker.logEvent(com.talsatro.base.api.models.DriverEventType.MANAGER_LOGGED_IN)
                val navigator1 = get<KClass<out Activity>>(named("AdminActivityNamed"))
                eventFlow.emit(
                    LaunchActivityEvent(
                        LaunchScreenInfo(activityClass = navigator1, extras = null)
                    )
                )
            }

            is ModeResult.Idle -> showManagerDialog()
        }
    }

    private fun showManagerDialog() {
        // A true answer runs adminLogin (checkSession) and false runs managerLogin
        // (startDriverMode); each result goes through handleResult again.
        showDialog(this) { asManager: Boolean ->
            if (asManager) {
                launchIo { adminLogin() }
            } else {
                launchIo { managerLogin() }
            }
        }
    }

    fun updateState(progress: Boolean) {
        // loginEnabled needs both fields to be non-empty: username "a" with an empty password
        // gives false.
        uiState.value = State(
            progress = progress,
            loginEnabled = username.value.isNotEmpty() && password.value.isNotEmpty(),
            version = appConfig.appInfo,
            settingsEnabled = appConfig.isDebug
        )
    }
    // Actions
    fun textChanged() {
        updateState(false)
    }

    /**
     * Opens this app's Play Store page, unless a device policy is set.
     */
    fun warningPressed() {
        if (!featureFlags.policyFlags.value) {
            context.openPlayStore(context.packageName)
        }
    }

    fun performLogin() {
        // Progress is raised before the coroutine starts, and it is cleared on the main thread
        // only after handleResult has emitted any event or set any error.
        updateState(true)
        launchIo {
            val models = authService.performLogin(
                Login(
                    username = username.value,
                    password = password.value,
                    secondaryDevice = appConfig.isScanner
                ))
            handleResult(models)
            doOnMain { updateState(false) }
        }
    }

    /**
     * Follows the same sequence as performLogin, but it already runs inside the launchIo coroutine
     * started by showManagerDialog.
     */
    private suspend fun managerLogin() {
        updateState(true)
        val models = authService.startDriverMode()
        handleResult(models)
        doOnMain { updateState(false) }
    }

    private suspend fun adminLogin() {
        updateState(true)
        val modeResult = authService.checkSession()
        handleResult(modeResult)
        doOnMain { updateState(false) }
    }
}
