/*
 * Renders a small card with two texts stacked and centred, both taken from a UnitLabels value. The
 * title is never shown as text and serves only as the card's accessibility description.
 */
package app.mydrive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The driver's speed over My Drive's map: its value over its unit, described by its title. */
@Composable
internal fun SpeedDisplay(unitLabels: UnitLabels, modifier: Modifier = Modifier) {
    // The title is set only as the card's content description, so it is announced but not drawn.
    Card(modifier.semantics { contentDescription = unitLabels.title }) {
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The value uses the large title style and sits above the unit, which uses the small
            // label style. The column centres both.
            Text(unitLabels.value, style = MaterialTheme.typography.titleLarge)
            Text(unitLabels.unit, style = MaterialTheme.typography.labelSmall)
        }
    }
}
