/*
 * Passes its six arguments, in the same order, straight to DisplayableContent and adds nothing of
 * its own.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui.stops.StopSelectionListener

@Composable
internal fun StopHandlerContent2(stop: StopDisplay, visible: Boolean, pressed: Boolean, handler: StopSelectionListener, hovered: Boolean, highlighted: Boolean) {
    DisplayableContent(stop, visible, pressed, handler, hovered, highlighted)
}
