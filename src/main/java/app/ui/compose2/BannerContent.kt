/*
 * Renders a full-width banner from a BannerState: the message string on a colored background, with
 * a dialog-style button below it whose label and click handler come from the same state.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun BannerContent(content: BannerState) {
    // Bottom padding is zero, so the Column adds no inset below the button.
    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.banner_color), RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
    ) {
        Text(text = stringResource(id = content.messageRes))
        // Alignment.End applies only to this child, placing the button at the Column's end edge
        // while the text keeps the default start alignment.
        ChipComponents.DialogButton(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(id = content.actionTextRes),
            onClick = content.onActionPressed
        )
    }
}
