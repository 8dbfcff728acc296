package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside a count of stops. */
@Composable
fun stopsIcon(): ImageVector = Icons.Filled.Place

/** The icon beside a count of exceptions. */
@Composable
fun exceptionsIcon(): ImageVector = Icons.Filled.Warning
