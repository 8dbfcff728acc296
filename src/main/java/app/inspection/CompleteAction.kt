/*
 * Click handler that passes the item's DVIR type to onComplete.
 */
package app.inspection

import com.talsatro.base.api.models.dvir.DVIRType

class CompleteAction(
    val onComplete: (DVIRType) -> Unit,
    val item: InspectionItem
) : () -> Unit {
    override fun invoke() {
        onComplete(item.dvirType)
    }
}
