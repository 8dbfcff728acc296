/*
 * Composable lazy-list item lambda that draws a Divider inset 16dp at start and end, so the line
 * stops short of both list edges.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(modifier = Modifier.padding(start = 16.dp, end = 16.dp))
}
