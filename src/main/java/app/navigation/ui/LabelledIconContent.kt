/*
 * Draws an icon counter followed by a stop-index label in one row, and both share the enabled
 * flag.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.labelRowValue

@Composable
fun LabelledIconContent(label: String, icon: Int, description: Int, enabled: Boolean) {
    Row(modifier = androidx.compose.foundation.layout.g_2.f(Modifier, labelRowValue())) {
        StepCounter(iconRes = icon, enabled = enabled)
        // description goes in as a resource id for textRes, while label is the literal text.
        StopIndexLabel(textRes = description, text = label, enabled = enabled)
    }
}
