/*
 * Runs one of two stored actions when invoked, chosen by kind: a string-keyed value callback or
 * the start of turn-by-turn navigation. The arguments stay untyped until they are cast at call
 * time.
 */
package app.settings

import app.navigation.AutoCenterContinuation
import app.navigation.InitContinuation
import app.navigation.ShowMarkersContinuation
import app.navigation.TurnByTurnNavigationManager
import app.navigation.ui.Destination
import app.navigation.ui.NavigationLambda

class ActionRunnable(private val target: Any, private val payload: Any, private val action: Any, private val kind: Int): () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as (String, Any) -> Unit).invoke(payload as String, action)
            else -> {
                val manager = target as TurnByTurnNavigationManager
                val destination = payload as Destination
                val navigationLambda = action as NavigationLambda
                // Every nonzero kind lands here. The auto-center job is kept on the manager, then
                // initialisation, the lambda and marker display follow in that order.
                manager.autoCenterJob = manager.launch(AutoCenterContinuation(manager, null))
                manager.launch(InitContinuation(manager, destination, null))
                navigationLambda.invoke(manager)
                manager.launch(ShowMarkersContinuation(manager, null))
            }
        }
    }
}
