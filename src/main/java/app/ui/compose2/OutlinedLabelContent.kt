/*
 * Renders a button label upper-cased in the theme's button typography, and dims the text when the
 * button is disabled.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

/**
 * Outlined button label content.
 */
class OutlinedLabelContent(
    private val label: String,
    private val enabled: Boolean,
    private val contentColor: Color,
    private val modifier: Modifier,
    private val textAlign: TextAlign?,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Locale.ROOT keeps the casing independent of the device locale. Under a Turkish locale,
        // "title" would otherwise become "TİTLE" with a dotted capital I.
        val text = label.uppercase(Locale.ROOT)
        val style = MaterialTheme.typography.button
        // copy replaces the alpha rather than scaling it. Opaque black and a color already at 0.5
        // alpha both end up at 0.38 when disabled.
        val color =
            if (!enabled) contentColor.copy(alpha = 0.38f)
            else contentColor
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            style = style,
        )
    }
}
