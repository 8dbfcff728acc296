/*
 * Watches the activity's window layout and reacts to changes in its first folding feature. Layouts
 * without a folding feature are dropped and repeats are filtered, so PaneLayoutUpdater runs once
 * per distinct feature. It writes that feature into the pane layout reached through the shared
 * state's listener, starts a delayed transition and requests a new layout. Because empty layouts
 * are dropped, losing the fold emits nothing and the last feature stays in place; collect suspends
 * for as long as collection lasts.
 */
package app.slidingpanel

import android.app.Activity
import android.view.animation.PathInterpolator
import androidx.transition.TransitionManager
import androidx.transition.a_2
import androidx.window.layout.FoldingFeature
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class FoldingFeatureCollector(
    private val state: FoldingObserverState,
    private val activity: Activity
) {
    suspend fun collect() {
        val foldingFeatureCollector = state.windowInfoTracker.windowLayoutInfo(activity)
            .mapNotNull { layoutInfo -> layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull() }
            .distinctUntilChanged()
        foldingFeatureCollector.collect(PaneLayoutUpdater(state))
    }

    private class PaneLayoutUpdater(private val state: FoldingObserverState) :
        FlowCollector<FoldingFeature?> {
        override suspend fun emit(value: FoldingFeature?) {
            // With no listener the feature is dropped, not queued, so a listener set later only
            // sees the next distinct feature.
            val listener = state.paneListener ?: return
            // The pane layout that owns the listener
            listener.`this$0`.apply {
                N0 = value
                // The transition is begun before requestLayout so that the layout change in the
                // next frame is animated rather than applied at once.
                TransitionManager.beginDelayedTransition(
                    this,
                    a_2().apply {
                        A = 300L
                        X =
                            PathInterpolator(
                                0.2f,
                                0f,
                                0f,
                                1f
                            )
                    }
                )
                requestLayout()
            }
        }
    }
}
