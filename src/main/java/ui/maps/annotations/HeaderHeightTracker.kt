package ui.maps.annotations

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Measures the annotation sheet's header: while the sheet is collapsed ([expanded] false) the
 * sheet peeks exactly the header, so its height goes to [headerHeight].
 */
class HeaderHeightTracker(
    private val expanded: Boolean,
    private val headerHeight: MutableState<Dp>,
    private val density: Density,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        if (!expanded) {
            headerHeight.value = with(density) { coordinates.size.height.toDp() }
        }
    }
}
