/*
 * Supplies the per-item content for a Compose lazy list of route stops. Each call renders the stop
 * at the given index through DisplayableContent, takes the POD flag from the navigation UI state
 * and passes selection events to the shared listener.
 */
package app.navigation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.TurnByTurnNavigationManager
import app.ui.stops.StopSelectionListener
import app.stops.DisplayableContent
import app.ui.compose2.StopInfo

@Suppress("ktlint:compose:no-all-lambdas")
private class ListItemContentLambda(
    private val `$routeStops`: ArrayList<StopInfo>,
    private val uiState: TurnByTurnNavigationManager.UIState,
    private val selectionListener: StopSelectionListener
) : (LazyItemScope, Int,
    Composer,
    Int) -> Unit
    {
        @Composable
        override operator fun invoke(`$this$items`: LazyItemScope, `$index`: Int, `$composer`: Composer, `$changed`: Int) {
            // The three fixed flags are the same for every row; an index outside the list throws
            // before anything renders.
            DisplayableContent(asStopWithRollCage = (`$routeStops`[`$index`]), disposalStopName = (false), podEnabled = (uiState.podEnabled), listener = (selectionListener), updateState = (false), mapMode = (true))
        }
    }
