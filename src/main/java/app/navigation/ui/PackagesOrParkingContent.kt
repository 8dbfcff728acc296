/*
 * A single wrapper that renders either the navigator screen or a package map list. It stores the
 * arguments as untyped values and casts them to the target's parameter types only inside invoke,
 * choosing the branch by variant. The creator must store values whose classes match the chosen
 * branch.
 */
package app.navigation.ui

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.manifest.MapList
import app.navigation.TurnByTurnNavigationManager

class PackagesOrParkingContent(
    val locationName: Any?,
    val enabled: Any?,
    val showMap: Any?,
    val source: Function<*>?,
    val savedState: Function<*>?,
    val sourceChips: Int,
    // Selects which composable this instance invokes: 0 = navigator screen, 1 = package map list
    val variant: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts the stored values to that composable's parameter types. A value of the
        // wrong class makes its as-cast throw ClassCastException while composing.
        when (variant) {
            0 -> {
                // Forcing the low bit with or 1 matches the dedicated navigator wrappers.
                val changed2 = updateChangedFlags(this.sourceChips or 1)
                MyNavigatorCompose(
                    this.locationName as MyNavigatorViewModel,
                    this.enabled as TurnByTurnNavigationManager,
                    this.showMap as Bundle?,
                    this.source as Function0<Unit>,
                    this.savedState as Function0<Unit>,
                    composer,
                    changed2
                )
            }
            else -> {
                // Any variant other than 0 falls into this branch, not just 1.
                val changed2 = updateChangedFlags(this.sourceChips or 1)
                // locationName must hold PaddingValues and enabled a List here. The three function
                // slots may be null.
                MapList(
                    this.locationName as PaddingValues,
                    this.enabled as List<*>,
                    this.showMap as Function1<Any?, Unit>?,
                    this.source as Function1<Any?, Unit>?,
                    this.savedState as Function1<Any?, Unit>?,
                    composer,
                    changed2
                )
            }
        }
    }
}
