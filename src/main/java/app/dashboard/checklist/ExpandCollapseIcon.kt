/*
 * Shows the ExpandLess icon while expanded and ExpandMore otherwise, each with a matching content
 * description that screen readers announce.
 */
package app.dashboard.checklist

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable

@Composable
fun ExpandCollapseIcon(expanded: Boolean) {
    if (expanded) {
        Icon(
            Icons.Filled.ExpandLess,
            "Collapse"
        )
    } else {
        Icon(
            Icons.Filled.ExpandMore,
            "Expand"
        )
    }
}
