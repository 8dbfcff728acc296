/*
 * Shows a large bold title reading "Add Map Feature" when adding is true and "Edit Map Feature"
 * otherwise.
 */
package ui.maps.annotations

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class MapFeatureTitle(
    private val adding: Boolean,
) {
    @Composable
    fun Content() {
        val verb = if (adding == true) "Add" else "Edit"

        // Copying titleLarge changes only the weight and keeps the theme's other text attributes.
        Text(
            text = "$verb Map Feature",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
