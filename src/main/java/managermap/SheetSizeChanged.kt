package managermap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The manager map's sheet size callback (moved out of the listed [SheetCallbacks], kind 0): the
 * sheet's header height in px becomes its peek height in dp and the map's bottom padding.
 */
internal class SheetSizeChanged(
    private val helper: Density,
    private val screen: ManagerMapViewModel,
    private val peekSizeState: MutableState<Dp>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
                // Density converts the pixel size to dp, e.g. 300 px at density 2.0 gives 150.dp.
                val peek = with(helper as Density) { (value as Int).toDp() }
                (peekSizeState as MutableState<Dp>).value = peek
                (screen as ManagerMapViewModel).setMapPadding(peek.value)
    }
}
