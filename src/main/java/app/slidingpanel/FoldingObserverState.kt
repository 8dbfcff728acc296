/*
 * Shared holder for the window info tracker and executor, plus the mutable job and pane listener.
 */
package app.slidingpanel

import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.Job
import java.util.concurrent.Executor

class FoldingObserverState(
    val windowInfoTracker: WindowInfoTracker,
    val executor: Executor
) {
    var job: Job? = null
    /**
     * Read on every emitted folding feature; while null, features are ignored.
     */
    var paneListener: SlidingPaneLayout.a? = null
}
