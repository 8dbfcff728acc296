package ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Search starts visible; by default a selected item is ignored.
 */
data class SearchBuilder(
    val showSearch: MutableState<Boolean> = mutableStateOf(true),
    val onItemSelected: (Any?) -> Unit = {}
) {
    /** A chosen [value]: the search hides, then [onItemSelected] gets it. */
    fun onSelect(value: Any?) {
        showSearch.value = false
        onItemSelected(value)
    }
}
