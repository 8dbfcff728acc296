/*
 * Looks up the hosting activity from the composition context, has the injected dark mode manager
 * react to it once per activity, and can wrap content in the app theme driven by the manager's UI
 * mode. When no activity is found, nothing runs and the content is not shown.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.api2.UiMode
import app.api2.findActivity
import app.manager.DarkModeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun DarkModeChangeEffect(
    content: (@Composable () -> Unit)? = null
) {
    val darkModeManager = koinInject<DarkModeManager>()
    val activity = LocalContext.current.findActivity()
    if (activity != null) {
        val scope = rememberCoroutineScope()
        // Main.immediate runs onChange right away when already on the main thread.
        LaunchedEffect(activity) {
            // The job runs in the composition's scope, not the effect's, so a restart for a new
            // activity does not cancel it; it ends only when this composable leaves.
            scope.launch(Dispatchers.Main.immediate) {
                darkModeManager.onChange(activity)
            }
        }
        if (content != null) {
            // collectAsState recomposes the theme on each uiMode emission; dark applies only for
            // UiMode.NIGHT.
            AppTheme(darkModeManager.uiMode.collectAsState().value == UiMode.NIGHT, content = content)
        }
    }
}
