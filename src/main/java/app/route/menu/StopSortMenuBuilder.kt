/*
 * Holds what the sort chip menu reads: the selected key and direction as Compose state, the
 * property list, the hidden items and the click handler.
 */
package app.route.menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.enums.EnumEntries

data class StopSortMenuBuilder(
    val showMenu: MutableState<Boolean> = mutableStateOf(true),
    val items: EnumEntries<StopSortProperty>,
    val click: (StopSortProperty) -> Unit,
    val isAscending: MutableState<Boolean>,
    val selected: MutableState<Int>,
    val hideItems: Set<StopSortProperty>,
)
