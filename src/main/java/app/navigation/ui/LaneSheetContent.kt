/*
 * Stores the lane list and the expandOnClick flag, and renders LaneRecommendations with them when
 * invoked. The changed value comes from updateChangedFlags(65), not from the caller's argument.
 */
package app.navigation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LaneSheetContent(
    changedFlags: Int,
    val lanes: List<LaneInfo>,
    val expandOnClick: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changed2 = updateChangedFlags(65)
        LaneRecommendations(this.expandOnClick, this.lanes, composer, changed2)
    }
}
