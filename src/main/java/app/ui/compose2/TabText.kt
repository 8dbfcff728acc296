package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A stop's line in a list of stops to pick from: its sequence number and street, bold while selected. */
@Composable
fun TabText(stop: StopDisplay, selected: Boolean) {
    Text(
        text = "${stop.seq}. ${stop.fullStreetAddress}",
        color = currentTheme().titleText,
        style = MaterialTheme.typography.body1,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** The padding of a row in such a list. */
fun Modifier.itemPadding(): Modifier = padding(horizontal = 16.dp, vertical = 12.dp)
