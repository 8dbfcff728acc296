/*
 * Holds one inspection row: its DVIR type, optional completed text, failure flag and list key.
 */
package app.inspection

import com.talsatro.base.api.models.dvir.DVIRType

import state.AddressParts

data class InspectionItem(
    val dvirType: DVIRType,
    val completedText: String? = null,
    val failed: Boolean = false,
    override val listItemId: String = dvirType.name
) : AddressParts {
    /**
     * True when completedText is null or failed; this enables the row's click.
     */
    val isComplete = completedText == null || failed
}
