package app.screen

import analytics.CompositeAnalyticsTracker
import analytics.ScreenView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import org.koin.compose.koinInject

/**
 * Source form of the screen binding that ProviderKind.bindViewModel holds in lowered form: the
 * analytics tracker logs a view of the screen [name] each time [lifecycleOwner] resumes.
 */
@Composable
fun bindViewModel(name: String?, lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    val tracker = koinInject<CompositeAnalyticsTracker>()
    LaunchedEffect(tracker, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (name != null) tracker.logScreen(ScreenView(name))
        }
    }
}
