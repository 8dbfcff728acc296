package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The sort direction arrows of the manifest's column headers. */
@Composable
fun ArrowDownwardIcon(): ImageVector = Icons.Filled.ArrowDownward

@Composable
fun ArrowUpwardIcon(): ImageVector = Icons.Filled.ArrowUpward
