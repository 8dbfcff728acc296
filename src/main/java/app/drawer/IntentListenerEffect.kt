package app.drawer

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel

/**
 * DisposableEffect body that listens for new intents while the app is running.
 * Registers the intent listener on the activity and hands it to the returned result for cleanup.
 * @param activity The current activity instance. If null, no listener will be added.
 * @param navController The navigation controller used to handle intent navigation.
 * @param viewModel The view model handling intent processing logic.
 */
class IntentListenerEffect(private val activity: ComponentActivity?, private val navController: NavHostController, private val viewModel: MainViewModel) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(DisposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The same consumer instance goes to the disposable, so cleanup removes exactly the
        // listener registered here.
        val intentConsumer = NewIntentConsumer(navController, viewModel)
        activity?.addOnNewIntentListener(intentConsumer)
        // Returned even when activity is null, in which case no listener was added.
        return NewIntentListenerDisposable(activity, intentConsumer)
    }
}
