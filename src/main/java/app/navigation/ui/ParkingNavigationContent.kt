/*
 * Stores the arguments for MyNavigatorCompose and replays them when Compose invokes this object as
 * a (Composer, Int) function.
 */
package app.navigation.ui

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.navigation.TurnByTurnNavigationManager

class ParkingNavigationContent(
    val locationName: MyNavigatorViewModel,
    val enabled: TurnByTurnNavigationManager,
    val showMap: Bundle?,
    val source: Function0<Unit>,
    val savedState: Function0<Unit>,
    val sourceChips: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value is sourceChips with bit 0 forced on and then passed through
        // updateChangedFlags. For example, 0 becomes 1.
        val changed2 = updateChangedFlags(this.sourceChips or 1)
        MyNavigatorCompose(this.locationName, this.enabled, this.showMap, this.source, this.savedState, composer, changed2)
    }
}
