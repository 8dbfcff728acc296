package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NoteAlt
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.ChipComponents.ChipIcon
import app.ui.compose2.StopDisplay

/**
 * The card one stop of the stop list draws in; a [selected] stop is raised above the others.
 */
@Composable
fun StopCard(selected: Boolean, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        elevation = CardDefaults.cardElevation(if (selected) 4.dp else 1.dp)
    ) {
        Column(Modifier.padding(12.dp), content = content)
    }
}

/** The note flag of a stop's flag row: shown when the stop has notes (as in the kit's StopTags). */
@Composable
fun StopNoteFlag(stop: StopDisplay) {
    if (!stop.notes.isNullOrEmpty()) {
        ChipIcon(backgroundColor = Color(0xFF333333), icon = Icons.Filled.NoteAlt)
    }
}
