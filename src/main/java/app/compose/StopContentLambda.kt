/*
 * Calls a stop-related composable again from captured values: variant 0 calls StopRow, 1 calls
 * StopTypeSelector and any other value calls ManeuverList, with recent and onEdit cast to what
 * that composable takes.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.navigation.ui.DirectionsFunction
import app.maneuvers.ManeuverList
import app.stopedit.StopTypeSelector
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.StopType

// Recomposition entry point; variant selects which composable is restarted
class StopContentLambda(
    val recent: Any?,
    val isSelected: Boolean,
    val onEdit: Function<*>,
    changed: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the type-selector case: stopType is stored in recent and variant is fixed at 1.
     */
    constructor(isSelected: Boolean, stopType: StopType, onEdit: Function2<*, *, *>, changed: Int) :
        this(stopType, isSelected, onEdit, changed, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // recent must be a StopDisplay for variant 0, a StopType for 1 and a List otherwise, or
        // the cast throws ClassCastException; each branch derives its flags from its own constant
        // through updateChangedFlags.
        when (variant) {
            0 -> {
                val flags = updateChangedFlags(1)
                StopRow(recent as StopDisplay, isSelected, onEdit as (StopDisplay) -> Unit, composer, flags)
            }
            1 -> {
                val stopType = recent as StopType
                val flags = updateChangedFlags(1)
                StopTypeSelector(isSelected, stopType, onEdit as Function2<*, *, *>, composer, flags)
            }
            else -> {
                val maneuvers = recent as List<*>
                val flags = updateChangedFlags(71)
                ManeuverList(maneuvers, isSelected, onEdit as DirectionsFunction, composer, flags)
            }
        }
    }
}
