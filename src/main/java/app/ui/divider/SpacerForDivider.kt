package app.ui.divider

import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The short upright divider between two items of a row (the stop list's section headers). */
@Composable
fun SpacerForDivider() {
    VerticalDivider(Modifier.height(12.dp))
}
