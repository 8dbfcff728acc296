/*
 * Holds the stop list screen's state: a loading flag, the stops to show and two enable flags. The
 * flags default to false and the list to empty.
 */
package app.ui.compose2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class StopDisplayListState(
    val loading: Boolean = false,
    val stops: ImmutableList<StopDisplay> = persistentListOf(),
    val deliverAndGoEnabled: Boolean = false,
    val podEnabled: Boolean = false,
)
