/*
 * Holds the arguments for MyNavigatorCompose and renders the navigator screen with them when
 * Compose invokes this object.
 */
package app.navigation.ui

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.navigation.TurnByTurnNavigationManager

class NavigationScreenContent(
    val locationName: MyNavigatorViewModel,
    val enabled: TurnByTurnNavigationManager,
    val showMap: Bundle?,
    val source: Function0<Unit>,
    val savedState: Function0<Unit>,
    val sourceChips: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ORing with 1 always sets the lowest bit before updateChangedFlags. For example, a
        // sourceChips of 4 becomes 5.
        val changed2 = updateChangedFlags(this.sourceChips or 1)
        MyNavigatorCompose(this.locationName, this.enabled, this.showMap, this.source, this.savedState, composer, changed2)
    }
}
