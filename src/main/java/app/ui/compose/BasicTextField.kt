package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A read-only field that shows [value] on [color]; a tap runs [selector] (the annotation editor's
 * expiry date, which a date picker sets).
 */
@Composable
fun BasicTextField(
    modifier: Modifier = Modifier,
    value: String,
    color: Color,
    textStyle: TextStyle,
    selector: () -> Unit,
) {
    Box(modifier.background(color).clickable(onClick = selector).padding(vertical = 12.dp)) {
        Text(value, style = textStyle)
    }
}
