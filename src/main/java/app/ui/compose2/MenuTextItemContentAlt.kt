/*
 * Holds the TextButton arguments and replays them as a no-argument composable lambda, the same way
 * MenuTextItemContent does.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

private class MenuTextItemContentAlt(val modifier: Modifier, val text: String, val icon: Painter?, val enabled: Boolean, val onClick: () -> Unit):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(modifier, text, icon, enabled, onClick)
    }
}
