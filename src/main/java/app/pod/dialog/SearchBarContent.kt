/*
 * Lays out the search field in a row that starts at the left and aligns to the top, and wires the
 * field to the given focus requester and focus manager. The field shows state.searchTerm, and
 * edits are reported through onQueryChange.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class SearchBarContent(
    private val textFieldFocusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val state: PodStateCopier,
    private val onQueryChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
        val horizontalArrangement = Arrangement.Start
        val verticalAlignment = Alignment.Top
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // searchTerm is read on each invocation, so the field shows the copier's term at the
            // time of that composition.
            searchField(textFieldFocusRequester, focusManager, state.searchTerm, onQueryChange)
        }
    }

}
