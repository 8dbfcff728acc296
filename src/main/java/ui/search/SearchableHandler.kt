package ui.search

import K0.C0_2
import K0.r0_2

/**
 * Sealed, so every implementation lives in this module and package.
 */
sealed interface SearchableHandler {
    val showSearch: C0_2<Boolean>
    val selectedItem: C0_2<Any>
    val query: r0_2<String>
    val listState: j1.d_2

    fun clear()
    fun setQuery(newQuery: String)
    fun close()
}
