/*
 * Shows the maneuvers as a lazy vertical list, and each row is drawn by ManeuverItemContent from
 * the whole list and its index.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items

@Composable
fun ManeuverCardList(maneuvers: List<ManeuverData>, paddingValues: PaddingValues) {
    // The caller's padding is applied first, then a fixed 16dp horizontal and 8dp vertical inset
    // inside it.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        content = { items(maneuvers.size) { ManeuverItemContent(maneuvers, it) } },
    )
}
