/*
 * Runs one of four one-argument actions chosen by kind, casting value and target to suit that
 * kind. Kind 0 checks that value is a DialogBuilder and then finishes the reorder. Kind 1 sends
 * the text as ADDRESS_NOTES. Any kind above 2 selects an annotation item by its Long id. Only kind
 * 2 returns a real result; the others return Unit.
 */
package app.manifest

import app.annotation.EditAnnotationViewModel
import app.common.itemKey
import app.map.MapOverlays
import app.map.MarkerOverlay
import app.mydrive.AddressField
import app.ui.compose2.DialogBuilder

class MultiActionHandler(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as DialogBuilder
                (target as ManifestViewModel).finishReorder()
                Unit
            }
            1 -> {
                (target as (AddressField, String) -> Unit)(
                    AddressField.ADDRESS_NOTES,
                    value as String
                )
                Unit
            }
            2 -> {
                val marker = value as Q6.m_2
                (target as MapOverlays).items.firstOrNull {
                    it is MarkerOverlay && it.marker == marker
                } as MarkerOverlay?
            }
            else -> {
                val longValue = value as Long
                (target as EditAnnotationViewModel).onItemSelected(itemKey(longValue))
                Unit
            }
        }
    }
}
