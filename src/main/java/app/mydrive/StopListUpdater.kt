/*
 * Stores every argument of one StopList call so Compose can run it again on recomposition. On
 * invoke, it passes the stored list state, display state and four callbacks back to StopList,
 * together with the Composer it receives.
 */
package app.mydrive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose2.StopDisplayListState

/**
 * Restart lambda that invokes [StopList] again when its scope is recomposed.
 */
internal class StopListUpdater(
    private val listState: r0.K_2,
    private val stopDisplayState: StopDisplayListState,
    private val onClick: Function1<Any?, Unit>,
    private val viewStopDetailsCallback: Function1<Any?, Unit>,
    private val changeStopLocationCallback: Function1<Any?, Unit>,
    private val dismissCallback: Function1<Any?, Unit>,
    changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        StopList(
            listState,
            stopDisplayState,
            onClick,
            viewStopDetailsCallback,
            changeStopLocationCallback,
            dismissCallback,
            composer,
            updateChangedFlags(1)
        )
    }
}
