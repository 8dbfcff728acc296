/*
 * Keeps composable lambdas in fields so callers can pass icon or label content as slots without
 * building a new lambda on each composition. doneIconLambda draws a filled check icon with the
 * description "Selected", and clickMeLambda draws the text "Click Me".
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ActionComposables {

    /**
     * Composable lambda that renders the "Selected" done icon.
     */
    val doneIconLambda: @Composable () -> Unit = { SelectedIconContent() }

    private val clickMeLambda: @Composable () -> Unit = { ClickMeButtonContent() }

    @Composable
    private fun SelectedIconContent() {
        // Padding is applied after size, so the 4.dp start inset falls inside the box set by
        // iconSize() and narrows the drawn glyph rather than widening the icon.
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = "Selected",
            modifier = Modifier.size(iconSize()).padding(start = 4.dp),
        )
    }

    // =====================================================================
    // Composable helpers
    // =====================================================================

    @Composable
    private fun ClickMeButtonContent() {
        Text("Click Me")
    }
}
