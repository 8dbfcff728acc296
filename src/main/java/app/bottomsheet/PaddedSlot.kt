/*
 * Parameterless composable that calls the captured slot content with padding only at the bottom;
 * for example, 16.dp gives PaddingValues(bottom = 16.dp).
 */
package app.bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class PaddedSlot(
    private val slotContent: @Composable (PaddingValues) -> Unit,
    private val padding: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        slotContent(PaddingValues(bottom = padding))
    }
}
