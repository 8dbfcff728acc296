/*
 * Calls one of three composables again from captured values: variant 0 calls StopSummaryRow, 1
 * calls CollapsibleList and any other value calls ParkingSpotActions, with stop and callback cast
 * to the types each expects.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.parking.ParkingSpotActions
import app.sections.CollapsibleList
import app.ui.compose2.StopDisplay

// Recomposition entry point; variant selects which composable is restarted
class StopListLambda(
    val stop: Any?,
    val isSelected: Boolean,
    val callback: Function<*>,
    changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the parking-actions case: primary goes into stop, secondary into callback, and
     * variant is fixed at 2, which lands in the else branch.
     */
    constructor(isSelected: Boolean, primary: () -> Unit, secondary: () -> Unit, changed: Int) :
        this(primary, isSelected, secondary, changed, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // stop must be a StopDisplay for variant 0 and an ArrayList for variant 1, or the cast
        // throws ClassCastException; each branch derives its flags from its own constant.
        when (variant) {
            0 -> {
                val display = stop as StopDisplay
                val flags = updateChangedFlags(1)
                StopSummaryRow(display, isSelected, callback as (StopDisplay) -> Unit, composer, flags)
            }
            1 -> {
                val items = stop as ArrayList<*>
                val onExpandCollapse = callback as () -> Unit
                val flags = updateChangedFlags(9)
                CollapsibleList(items, isSelected, onExpandCollapse, composer, flags)
            }
            else -> {
                val primary = stop as () -> Unit
                val secondary = callback as () -> Unit
                val flags = updateChangedFlags(7)
                ParkingSpotActions(isSelected, primary, secondary, composer, flags)
            }
        }
    }
}
