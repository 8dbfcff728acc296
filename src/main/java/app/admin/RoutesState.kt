/*
 * Routes screen state: a loading flag and an immutable list of active routes, empty by default.
 */
package app.admin

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RoutesState(
    val isLoading: Boolean = false,
    val routes: ImmutableList<ActiveRouteState> = persistentListOf()
)
