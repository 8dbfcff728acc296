package ui.search

import androidx.compose.runtime.MutableState

/**
 * Sealed, so every implementation lives in this module and package.
 */
sealed interface SearchableHandler {
    val showSearch: MutableState<Boolean>
    val selectedItem: MutableState<Any>
    val query: MutableState<String>
    val listState: j1.d_2

    fun clear()
    fun setQuery(newQuery: String)
    fun close()
}
