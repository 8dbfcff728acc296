package app.bottomsheet

import androidx.compose.runtime.Composable

/**
 * Emits nothing. It fits a composable slot that must be filled but should show nothing.
 */
@Composable
fun NoOpContent() {
    // No-op composable content
}
