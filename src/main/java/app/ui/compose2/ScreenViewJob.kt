/*
 * Builds a screen-view event for the given screen name and lifecycle owner and logs it through the
 * composite analytics tracker.
 */
package app.ui.compose2

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import analytics.ScreenView
import analytics.CompositeAnalyticsTracker

// --- Screen View ---

/**
 * Helper to send a screen view event.
 */
suspend fun ScreenViewJob(
    analytics: analytics.CompositeAnalyticsTracker,
    screenName: String,
    lifecycleOwner: LifecycleOwner,
    bundleProvider: (() -> Bundle)?,
) {
    // A null provider gives a null bundle; otherwise the provider runs once per call.
    val bundle = bundleProvider?.invoke()
    analytics.logScreen(
        ScreenView(
            screenName = screenName,
            lifecycleOwner = lifecycleOwner,
            bundle = bundle,
        )
    )
}
