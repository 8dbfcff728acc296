/*
 * Groups the five colours used to draw a route progress bar, so they pass as one value with
 * structural equality.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color

data class RouteProgressColors(
    val progressColor: Color,
    val backgroundColor: Color,
    val indicatorColor: Color,
    val exceptionColor: Color,
    val impactColor: Color
)
