/*
 * Holds the navigation steps to draw, empty by default, with arrows shown by default.
 */
package app.map.state

import com.talsatro.base.api.models.navigation_steps.NavigationStep

data class NavigationStepsState(
    val steps: List<NavigationStep> = emptyList(),
    val showArrows: Boolean = true,
)
