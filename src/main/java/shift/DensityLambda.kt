/*
 * Turns a kind, a target and an argument into a no-argument action. Kinds 0 and 1 call the target
 * with a shift item or an announcement. Any other kind sets the bottom sheet's density. A target
 * that does not match its kind fails its cast.
 */
package shift

import androidx.compose.ui.unit.Density
import app.bottomsheet.BottomSheetScaffoldState
import com.talsatro.base.api.models.announcements.Announcement

class DensityLambda(val kind: Int, val state: Any, val arg: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (state as (WorkedShiftDialogDataItem) -> Unit)(arg as WorkedShiftDialogDataItem)
            1 -> (state as (Announcement) -> Unit)(arg as Announcement)
            else -> {
                (state as BottomSheetScaffoldState).bottomSheetState.density = arg as Density
            }
        }
    }
}
