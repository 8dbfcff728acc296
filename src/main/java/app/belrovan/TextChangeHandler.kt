/*
 * Updates the field's local state first, so the field shows the new value, then reports the item's
 * id and that value to onChange.
 */
package app.belrovan

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(
    private val onChange: (Long, String) -> Unit,
    private val item: InspectionListItem,
    private val textState: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
        onChange.invoke(item.id, value)
    }
}
