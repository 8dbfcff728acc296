package app.ui.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A floating panel over the map (the navigator's directions): raised, with rounded corners. */
fun Modifier.panelStyle(): Modifier = shadow(8.dp, RoundedCornerShape(8.dp)).clip(RoundedCornerShape(8.dp))
