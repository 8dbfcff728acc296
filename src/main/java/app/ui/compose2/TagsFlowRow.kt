package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card's tag chips, wrapped onto as many rows as they need, with a gap below. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsFlowRow(content: @Composable () -> Unit) {
    FlowRow(
        modifier = Modifier.padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        content()
    }
}

/** The inner padding of a card's content. */
fun Modifier.cardContentStyle(): Modifier = padding(16.dp)
