package theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The style of a card's title. */
@Composable
fun titleStyle(): TextStyle = MaterialTheme.typography.h6

/** A divider between stacked rows, with [vertical] space above and below it. */
fun dividerModifier(vertical: Dp): Modifier = Modifier.padding(vertical = vertical)
