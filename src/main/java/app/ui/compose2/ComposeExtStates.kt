/*
 * Turns a BaseViewModel's state and events into screen effects: an error becomes a dialog, a
 * launch event starts an activity, coded launches go through a result launcher, a finish event
 * navigates back and feedback shows as a snackbar. Where a handler clears or consumes the holder
 * it read, it does so after acting, so one value acts once.
 */
package app.ui.compose2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.events.ConsumedEvent
import app.events.LaunchActivityEvent
import kotlinx.coroutines.flow.filter
import timber.log.Timber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.R
import com.talsatro.ui.BaseViewModel

// Moved from ComposeExtKt.kt unchanged: the BaseViewModel effects. HandleLoadingState is in
// ComposeExtDialogs.kt.

@Composable
fun BaseViewModel.HandleDialogState() {
    // The dialog stays composed while errorState holds an error; remember keys the builder on that
    // error, and OK sets null, which removes the dialog.
    errorState.value?.let {
        // The feedback shows as a dialog with its message; OK clears it.
        ConditionalContent(remember(it) {
            DialogBuilder(message = it.message, buttons = listOf(DialogButtonBuilder(R.string.action_ok, onPress = { errorState.value = null })))
        })
    }
}

@Composable
fun BaseViewModel.handleActivityLaunch() {
    val context = LocalContext.current

    Timber.i("Start listening activity launch")

    CollectEffect(eventFlow) { event ->
        if(event is LaunchActivityEvent) {
            val info = event.launchInfo
            Timber.i("Launch event received")

            val cls = info.activityClass.java
            val intent = Intent(context, cls)
            info.flags?.let {
                intent.addFlags(it)
            }
            info.extras?.let {
                intent.putExtras(it)
            }

            context.startActivity(intent, Bundle())

            // Finishing comes after the new activity is started, and only when the context is an
            // Activity and the event asks for it.
            if(context is Activity && info.finishCurrentActivity){
                context.finish()
            }
            // The handled event is replaced by ConsumedEvent so it is not taken for a new launch;
            // other event kinds pass untouched.
            eventFlow.value = ConsumedEvent
        }
    }
}

@Composable
fun BaseViewModel.handleActivityLaunchForResult(
    code: Int,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val context = LocalContext.current

    // Only requests carrying this code are launched here, so launchers with different codes can
    // share popChannel; results go to the callback the launcher was registered with.
    CollectEffect(popChannel.filter { it.code == code }) { launchInfo ->
        Timber.i("Launch for result -> ${launchInfo.description ?: ""}")
        val cls = launchInfo.activityClass.java
        val intent = Intent(context, cls)
        launchInfo.flags?.let {
            intent.addFlags(it)
        }
        launchInfo.extras?.let {
            intent.putExtras(it)
        }
        launcher.launch(intent)
    }
}

@Composable
fun BaseViewModel.handlePopBackStack(onNavigateBack: () -> Unit) {
    ViewModelEventEffect(finishChannel) {
        onNavigateBack()
    }
}

@Composable
fun BaseViewModel.handleUserFeedbackState(snackbarHostState: SnackbarHostState) {
    // The effect is keyed on the feedback, so a new one cancels the showing snackbar and starts
    // its own; the action runs only if pressed, and the holder is cleared once the snackbar
    // closes.
    userFeedbackEvent.value?.let { userFeedback ->
        LaunchedEffect(userFeedback) {
            val result = snackbarHostState.showSnackbar(
                message = userFeedback.message,
                actionLabel = userFeedback.actionLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) {
                userFeedback.action?.invoke()
            }
            userFeedbackEvent.value = null
        }
    }
}
