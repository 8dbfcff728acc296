/*
 * Turns the launching intent into an IntentParseResult and passes the outcome to the view model.
 * An intent with "auth_internal_success" succeeds at once from the package name and stored token.
 * Any other intent first signs out a current user, then is parsed and logged in through the object
 * from vm.eventLoggerLazy. Success sets intentInfo and calls doAfterAuth, and the failures show
 * the load error.
 */
package app.dalnotro

import android.content.Intent
import app.logging.Logger2
import app.ui2.describeIntent
import com.talsatro.base.mlx.IntentInfo
import com.talsatro.base.mlx.IntentParseResult
import com.talsatro.base.mlx.TrainingIntentResponse
import kotlinx.coroutines.delay

class LoginRoutine(val vm: TrainingOnlyViewModel, val intent: Intent) {

    suspend fun run() {
        val handler = vm.eventLoggerLazy.value
        val parseResult = if (intent.hasExtra("auth_internal_success")) {
            val uAndP = handler.appContext.packageName
            // With no stored token the info carries an empty string, not null.
            val token = handler.authRepository.authToken ?: ""
            val intentInfo = IntentInfo(uAndP, token, "")
            IntentParseResult.Success(intentInfo)
        } else {
            // When nobody is signed in, parsing starts at once without a sign-out.
            if (handler.authRepository.isLoggedIn) {
                handler.syncManager.setMode()
                // The sign-out clears the previous session on a coroutine of its own: the new sign-in
                // waits for it, or the clearing wipes the new driver's session and stored trainings.
                while (handler.authRepository.isLoggedIn) delay(50)
            }
            val theIntent = intent
            Logger2.log(intent.describeIntent())
            val result =
                if (theIntent.hasExtra("com.talsatro.android.extra.IPC")) {
                    handler.parseIntent(theIntent)
                } else {
                    // Without the IPC extra nothing is parsed and no login is tried.
                    IntentParseResult.ParseFailure(TrainingIntentResponse.fromDataError())
                }
            result
        }

        when (parseResult) {
            is IntentParseResult.Success -> {
                vm.intentInfo = parseResult.intentInfo
                vm.doAfterAuth()
            }

            is IntentParseResult.ParseFailure -> {
                vm.showLoadError(parseResult.trainingIntentResponse)
            }

            is IntentParseResult.Failure -> {
                // A Failure carries intentInfo, so it is kept on the view model before the error
                // is shown, while ParseFailure is handled without it.
                vm.intentInfo = parseResult.intentInfo
                vm.showLoadError(parseResult.trainingIntentResponse)
            }
        }
    }
}
