/*
 * Runs one of three fixed actions when invoked with no arguments, chosen by kind. The untyped
 * owner and item are cast to the types that kind expects, so a mismatched pair fails only when the
 * callback fires.
 */
package app.notifications

import app.bottomsheet.AnnotationDisplay
import app.mydrive.MyDriveViewModel
import app.notifications2.ShiftSummary
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class ActionCallback(
    private val kind: Int,
    private val owner: Any,
    private val item: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val notif = item as ShiftSummary
                (owner as (ShiftSummary, Int) -> Unit).invoke(notif, 2131886160)
            }
            1 -> {
                val controller = owner as (String, ManifestColumn) -> Unit
                val stop = item as StopDisplay
                controller.invoke(stop.recipientId, ManifestColumn.NOTES)
            }
            else -> {
                // Any kind other than 0 or 1, such as 2, reports the annotation with the flag set
                // to true.
                val controller = owner as MyDriveViewModel
                val item = this.item as AnnotationDisplay
                controller.reportAnnotation(item, true)
            }
        }
    }
}
