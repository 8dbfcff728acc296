package ui.search

import K0.r0_2
import app.ui2.newStateHolder

/**
 * Search starts visible; by default a selected item is ignored.
 */
data class SearchBuilder(
    val showSearch: r0_2<Boolean> = newStateHolder(true),
    val onItemSelected: (Any?) -> Unit = MultiLambda(0) as (Any?) -> Unit
)
