/*
 * Exposes two Material icons as properties readable only inside composition.
 */
package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PinDrop
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

val warningIcon: ImageVector
    @Composable get() = Icons.Outlined.Warning

val pinDropIcon: ImageVector
    @Composable get() = Icons.Filled.PinDrop
