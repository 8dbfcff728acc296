package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.GCColors

/** The colour of the stop status title: the theme's accent blue. */
val GCColors.infoBlue get() = accent

/** A count over its [label] (StopStatusContent), with a progress bar below when [progress] is given. */
@Composable
fun CountLabel(count: String, label: String, modifier: Modifier = Modifier, progress: Float? = null) {
    Column(modifier) {
        Text(count, style = MaterialTheme.typography.h5)
        Text(label, style = MaterialTheme.typography.caption)
        if (progress != null) {
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
        }
    }
}
