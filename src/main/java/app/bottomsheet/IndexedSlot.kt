/*
 * Parameterless composable that calls the captured slot content with its fixed index.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable

class IndexedSlot(
    private val slotContent: @Composable (Int) -> Unit,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        slotContent(index)
    }

}
