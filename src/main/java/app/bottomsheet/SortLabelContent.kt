/*
 * Shows the auto-mirrored sort icon, which flips in right-to-left layouts, with "Sort" as its
 * content description for accessibility services.
 */
package app.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.runtime.Composable

@Composable
fun SortLabelContent() {
    Icon(
        Icons.AutoMirrored.Filled.Sort,
        "Sort",
    )
}
