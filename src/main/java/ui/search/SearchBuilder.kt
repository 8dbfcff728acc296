package ui.search

import androidx.compose.runtime.MutableState
import app.ui2.newStateHolder

/**
 * Search starts visible; by default a selected item is ignored.
 */
data class SearchBuilder(
    val showSearch: MutableState<Boolean> = newStateHolder(true),
    val onItemSelected: (Any?) -> Unit = MultiLambda(0) as (Any?) -> Unit
)
