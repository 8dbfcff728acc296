package app.analytics

import analytics.CompositeAnalyticsTracker
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.compose2.ScreenViewJob
import org.koin.compose.koinInject

/**
 * Logs a screen view once per lifecycle owner when the screen enters the composition, through the
 * app's CompositeAnalyticsTracker. bundleProvider, when given, builds the event's parameters.
 */
@Composable
fun TrackScreenView(
    screenName: String,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    bundleProvider: (() -> Bundle)? = null,
) {
    val analytics: CompositeAnalyticsTracker = koinInject()
    LaunchedEffect(lifecycleOwner) {
        ScreenViewJob(analytics, screenName, lifecycleOwner, bundleProvider)
    }
}
