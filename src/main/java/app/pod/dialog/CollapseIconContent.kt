package app.pod.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/**
 * Same vector as SearchIconContent, but untinted and with its own description.
 */
val CollapseIconContent: @Composable () -> Unit = {
    Icon(E0.b_2.a(), "Collapse Search Bar")
}
