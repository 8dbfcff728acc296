/*
 * Immutable banner data: message and action text resource ids plus the action's callback.
 */
package app.ui.compose2

data class BannerState(
    val messageRes: Int,
    val actionTextRes: Int,
    val onActionPressed: () -> Unit
)
