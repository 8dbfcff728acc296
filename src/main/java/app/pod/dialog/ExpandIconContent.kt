/*
 * Composable lambda drawing the filled Search icon, described in fixed English text as expanding
 * the search bar.
 */
package app.pod.dialog

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

val ExpandIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Search, "Expand Search Bar")
}
