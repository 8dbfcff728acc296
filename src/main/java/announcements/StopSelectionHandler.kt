/*
 * Holds two untyped arguments and casts them to the types that the selected renderer expects. A
 * mismatch between kind and the stored values throws ClassCastException only when invoked.
 */
package announcements

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import galroro.GalroRoState
import app.mydrive.MyDriveViewModel
import app.mydrive.camera.CameraEffects
import app.mydrive.map.SubzoneMarker
import app.mydrive.ui.drawGalroRo
import app.ui.compose2.DialogState
import app.ui.compose2.OptionList
import com.talsatro.base.api.models.announcements.Announcement

/** Renders one of several contents, chosen by [kind], from the two stored arguments. */
class StopSelectionHandler(
    flags: Int,
    val first: Any,
    val second: Any,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Each branch passes fixed flag values (9 or 73) rather than anything derived from p2.
        when (kind) {
            0 -> AnnouncementList(
                first as List<Announcement>,
                second as (Announcement) -> Unit,
                p1,
                updateChangedFlags(9)
            )
            1 -> OptionList(first as DialogState, second as Modifier, p1, updateChangedFlags(9))
            // Kind 2 is the last explicit case; any kind other than 0, 1 or 2 reaches the else
            // branch.
            2 -> CameraEffects(first as MyDriveViewModel, second as SubzoneMarker, p1, updateChangedFlags(73))
            else -> drawGalroRo(updateChangedFlags(73), p1, second as GalroRoState, first as MyDriveViewModel)
        }
    }
}
