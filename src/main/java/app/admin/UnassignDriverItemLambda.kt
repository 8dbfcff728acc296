/*
 * Row-scope lambda that shows the fixed text "Unassign Driver" through TextLabel. Example: changed
 * 16 masks with 0x51 to 16, so it may skip; 17 stays 17, so it renders.
 */
package app.admin

import androidx.compose.runtime.Composer
import app.ui.compose2.TextLabel

object UnassignDriverItemLambda : Function3<p0.n0_2, Composer, Int, Unit> {
    override fun invoke(rowScope: p0.n0_2, composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextLabel("Unassign Driver", null, null, composer, 6, 6)
        }
    }
}
