package app.compose

import androidx.compose.runtime.MutableState
import app.route.RouteController

// Variant 0 expands the route menu; any other variant returns the current route with its selection
class MenuToggleAction(
    val target: Any?,
    val variant: Int,
) : () -> Any {
    /**
     * The result type is Any. Variant 0 returns Unit after setting the flag. Other variants return
     * a Pair of the current route and the selection, both read at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        when (variant) {
            0 -> {
                val routeMenuExpanded = target as MutableState<Boolean>
                routeMenuExpanded.value = true
                Unit
            }
            else -> {
                val route = target as RouteController
                val current = route.currentRoute()
                val selection = route.selection.value
                Pair(current, selection)
            }
        }
}
