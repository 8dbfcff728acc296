/*
 * Picks what to compose from caseIndex. Case 0 casts its three values to a search result, a
 * builder and a handler and renders the search results. Any other index treats them as a shift
 * summary and two composable slots passed to showItemsContent.
 */
package ui.search

import androidx.compose.runtime.Composable
import app.notifications2.ShiftSummary
import app.notifications2.ui.showItemsContent

private class StateActionLambda(
    private val caseIndex: Int,
    private val subject: Any,
    private val arg1: Any,
    private val arg2: Any,
) {

    @Composable
    operator fun invoke() = when (caseIndex) {
        0 -> SearchResults(
            subject as SearchResult,
            arg1 as SearchBuilder,
            arg2 as SearchableHandler
        )

        else -> showItemsContent(
            subject as ShiftSummary,
            arg1 as @Composable () -> Unit,
            arg2 as @Composable () -> Unit,
        )
    }
}
