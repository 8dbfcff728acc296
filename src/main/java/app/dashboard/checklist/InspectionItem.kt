/*
 * Holds one trip inspection for the dashboard list; isCompleted returns the completed flag, so
 * Completable callers and DvirItemRow agree.
 */
package app.dashboard.checklist

import com.talsatro.base.api.models.dvir.DVIRType
import state.AddressParts

data class InspectionItem(
    val id: Long,
    val dvirType: DVIRType,
    val dateText: String?,
    val hasErrors: Boolean,
    val hasWarnings: Boolean,
    val completed: Boolean       // означает, завершён ли чек-лист
) : AddressParts, Completable {
    override fun isCompleted() = completed
}
