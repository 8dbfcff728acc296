/*
 * A display row for one inspection point, holding its type, string and number pairs, current value
 * and error flag.
 */
package app.belrovan

import com.talsatro.base.api.models.dvir.DVIRDataType
import state.AddressParts

data class InspectionListItem(
    val id: Long,
    val name: String,
    val type: DVIRDataType,
    val values: List<Pair<String, Long>>,

    val currentValue: String?,
    val showErrorState: Boolean
) : AddressParts
