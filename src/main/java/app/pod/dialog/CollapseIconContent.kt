/*
 * Composable lambda drawing the filled Close icon with a collapse-search-bar content description.
 */
package app.pod.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

val CollapseIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, "Collapse Search Bar")
}
