/*
 * Wraps a Material Button around a single Text. The modifier, enabled flag and colors go to the
 * button, and the alignment and font size go to the text. Default colors are the standard button
 * colors.
 */
package widgets

import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A button that shows one line of text.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        Text(text, textAlign = textAlign, fontSize = fontSize)
    }
}
