/*
 * Runs one of three click behaviours, picked by kind, using the untyped target and subject it was
 * built with. Each branch casts them to the types it needs, so the kind must match what was
 * passed, or the StopDisplay and NavHostController casts throw ClassCastException.
 */
package app.manifest

import androidx.navigation.NavHostController
import app.ui.compose2.StopDisplay
import app.ui.stops.StopSelectionListener

internal class ClickActionFactory(
    private val kind: Int,
    private val target: Any?,
    private val subject: Any?
) : Function0<Unit> {
    override fun invoke() {
        // 0 reports the stop's id to a callback, 1 tells a selection listener the stop was
        // removed, and any other value handles back navigation.
        when (kind) {
            0 -> {
                val onAttemptedClick = target as (Long) -> Unit
                val stop = subject as StopDisplay
                onAttemptedClick(stop.id)
            }
            1 -> {
                val handler = target as StopSelectionListener
                val stop = subject as StopDisplay
                handler.onStopRemoved(stop)
            }
            else -> {
                val navController = subject as NavHostController
                // A null target means no back callback was given, so the nav controller pops its
                // own back stack instead.
                val onBackClick = target as (() -> Unit)?
                if (onBackClick != null) {
                    onBackClick.invoke()
                } else {
                    navController.popBackStack()
                }
            }
        }
    }
}
