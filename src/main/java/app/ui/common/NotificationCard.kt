package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card the sticky notifications share: a title, the body, a divider and a row of actions,
 * with an optional footnote at the top-end corner. The card is centred at the top and takes a
 * third of the width from 600.dp on, the full width below.
 */
@Composable
fun NotificationCard(
    title: String,
    footnote: String?,
    body: @Composable ColumnScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    BoxWithConstraints(
        Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        val fraction = if (maxWidth >= 600.dp) 0.33f else 1.0f
        Card(Modifier.fillMaxWidth(fraction), elevation = 12.dp) {
            Box(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                Column {
                    Text(title, style = MaterialTheme.typography.subtitle1)
                    Spacer(Modifier.height(8.dp))
                    body()
                    Spacer(Modifier.height(8.dp))
                    Divider()
                    Row(Modifier.fillMaxWidth(), content = actions)
                }
                if (footnote != null) {
                    Text(
                        footnote,
                        Modifier.align(Alignment.TopEnd).padding(top = 4.dp),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
