/*
 * Captures an expansion flag, a view model and a navigation manager so that a composable invoke
 * can run RouteErrorEffect with them.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import app.navigation.TurnByTurnNavigationManager

class ViewModelNavigationLambda(
    val expanded: Boolean,
    val viewModel: MyNavigatorViewModel,
    val turnByTurnNavigationManager: TurnByTurnNavigationManager
) {
    @Composable
    operator fun invoke() {
        RouteErrorEffect(expanded, viewModel, turnByTurnNavigationManager)
    }
}
