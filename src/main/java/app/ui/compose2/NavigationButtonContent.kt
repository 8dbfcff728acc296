/*
 * Emits a chip button labelled with the start action string and the outline navigation icon. It
 * passes !expanded as the chip's flag and a SheetActionLambda built from navigator and onNavigate
 * as its action.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.mydrive.SheetActionLambda
import app.resources.Drawable2
import app.resources.Strings
import app.ui.settings.SettingsLambda
import app.ui.compose2.TerminalStopDisplay

private class NavigationButtonContent(private val expanded: Boolean, private val navigator: SettingsLambda, private val onNavigate: TerminalStopDisplay): @Composable () -> Unit {
    @Suppress("KotlinConstantConditions")
    @Composable
    override fun invoke() {
        ChipButton(
            Strings.action_start,
            Drawable2.outline_navigation_24,
            !expanded,
            SheetActionLambda(navigator, onNavigate)
        )
    }
}
