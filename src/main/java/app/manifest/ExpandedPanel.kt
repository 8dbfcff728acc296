/*
 * Holds the arguments for one menu entry and passes them all unchanged to MenuItem when invoked in
 * composition.
 */
package app.manifest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ExpandedPanel(
    private val expandedState: MutableState<Boolean>,
    private val index: Int,
    private val iconRes: Int?,
    private val modifier: j1.d_2,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        MenuItem(expandedState, index, iconRes, modifier, onDismiss)
    }
}
