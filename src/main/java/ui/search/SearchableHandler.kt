/*
 * Sealed search UI contract: Compose-held result, selection and query, an optional list state, and
 * clear, text-change and close actions.
 */
package ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

sealed interface SearchableHandler {
    val showSearch: MutableState<SearchResult>
    val selectedItem: MutableState<Any?>
    val query: MutableState<String>
    fun listState(): LazyListState?

    fun clear()
    fun onTextChanged(text: String)
    fun close()
}
