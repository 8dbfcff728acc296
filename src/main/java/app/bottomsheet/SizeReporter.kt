/*
 * Layout callback that does nothing when skipReport is set and otherwise reports the measured
 * height of the laid-out element.
 */
package app.bottomsheet

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import app.ui.settings.NavigationLambda

    class SizeReporter(
        val skipReport: Boolean,
        val density: Density,
        spacing: Float,
        val onWidthChanged: (Int) -> Unit,
        navigation: NavigationLambda,
    ) : (LayoutCoordinates) -> Unit {

        override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
            if (skipReport) {
                return
            }
            // the converted value is not used
            with(density) {
                coordinates.size.height.toDp()
            }
            // The value sent is the integer pixel height of coordinates.size, not a converted Dp
            // value.
            onWidthChanged(coordinates.size.height)
        }
    }
