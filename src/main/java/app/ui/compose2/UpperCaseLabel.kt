/*
 * Builds a composable lambda that shows the text upper-cased in labelSmall, at 18sp in landscape
 * and 14sp otherwise, with caller-chosen horizontal padding and colour.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isLandscape is read inside the lambda, so the size is chosen each time the returned content
 * composes, not when UpperCaseLabel is called.
 */
fun UpperCaseLabel(
    text: String,
    padding: Dp,
    color: Color
): @Composable () -> Unit = {
    val content = text.uppercase()
    val style = MaterialTheme.typography.labelSmall.copy(
        fontSize = if (isLandscape()) 18.sp else 14.sp
    )

    Text(
        text = content,
        modifier = Modifier.padding(start = padding, top = 2.dp, end = padding, bottom = 2.dp),
        color = color,
        style = style
    )
}
