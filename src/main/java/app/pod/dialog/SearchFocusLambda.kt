/*
 * Holds a focus requester, a focus manager, a search term and a change callback, and draws
 * searchField with them when invoked. Unlike SearchBarContent, it adds no surrounding row and
 * takes the term as a fixed string.
 */
package app.pod.dialog

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.Composable

internal class SearchFocusLambda(
    private val textFieldFocusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val searchTerm: String,
    private val onSearchChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        searchField(textFieldFocusRequester, focusManager, searchTerm, onSearchChange)
    }
}
