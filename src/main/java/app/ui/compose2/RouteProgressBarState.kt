/*
 * Holds the shares of a segmented route progress bar, with the remaining share derived from the
 * other three.
 */
package app.ui.compose2

data class RouteProgressBarState(
    val completePercent: Float,
    val impactsPercent: Float,
    val exceptionsPercent: Float
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; for 0.8, 0.1
     * and 0.2 it is 0.5, and it turns negative once impacts plus exceptions exceed
     * completePercent.
     */
    val remainderPercent: Float = completePercent - impactsPercent - exceptionsPercent
}
