/*
 * Builds the modifier for a manifest row. A click reports the row id, and the background tint
 * marks either a selected row or a row whose manifest sequence has changed.
 */
package app.manifest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.StopDisplay

class ManifestRowModifier(
    val onRowClick: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(
        row: StopDisplay,
    ): Modifier {
        // Selection is checked first, so a row that is both selected and re-sequenced gets the
        // selected surface colour.
        val background = when {
            row.isSelected -> Modifier.background(LocalAppColors.current.secondarySurface)
            row.isManifestSeqChanged ->
                Modifier.background(LocalAppColors.current.separator)
            else -> Modifier
        }
        // Clickable is applied before the background and padding, so the tinted area, including
        // its padding, is the click target.
        return Modifier.clickable { onRowClick(row.id) }
            .then(background)
            .padding(horizontal = 8.dp)
    }
}
