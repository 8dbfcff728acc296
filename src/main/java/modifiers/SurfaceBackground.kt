package modifiers

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Paints the theme's surface colour in [shape] behind the content, hiding what lies under it. */
@Composable
fun Modifier.surfaceBackground(shape: Shape): Modifier = background(MaterialTheme.colors.surface, shape)
