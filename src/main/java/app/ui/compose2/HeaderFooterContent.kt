/*
 * Builds a full-width column with the padded header on top and the footer below it in a row that
 * scrolls sideways. One ScrollState is shared by the horizontalScroll modifier and
 * HorizontalFadingEdgeFactory, so the edge effect follows the row's scroll offset. The edge colour
 * is the current theme's background, read again on each composition.
 */
package app.ui.compose2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme as AppThemeLocals

// Column holding the padded header and, below it, the footer in a horizontally
// scrollable row whose edges fade into the theme colour.
class HeaderFooterContent(
    val headerContent: @Composable () -> Unit,
    val footerContent: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
        Column(modifier.fillMaxWidth(1.0f)) {
            // This one value sets the header's vertical padding, the row's top padding and the
            // trailing spacer width, so changing it moves all three.
            val spacing = 4f
            val headerPadding = modifier.padding(horizontal = 16.dp, vertical = spacing.dp)
            Column(headerPadding) {
                headerContent()
            }
            // rememberScrollState keeps the row's scroll offset across recompositions.
            val scrollState = rememberScrollState()
            val rowPadding = modifier.padding(top = spacing.dp)
            val edgeColor = AppThemeLocals.current.value.background
            val fadingFactory = HorizontalFadingEdgeFactory(edgeColor, 48, scrollState)
            // The fading modifier comes before horizontalScroll in the chain, so it covers the
            // visible viewport rather than scrolling with the content.
            val fadingModifier = rowPadding.composed { fadingFactory(this) }
            val scrollModifier = fadingModifier.horizontalScroll(scrollState).fillMaxWidth(1.0f)
            Row(scrollModifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The 10dp leading spacer, the 4dp trailing spacer and the 6dp gaps from spacedBy
                // keep the footer's first and last items off the row edges.
                Spacer(modifier.width(10.dp))
                footerContent()
                Spacer(modifier.width(spacing.dp))
            }
        }
    }
}
