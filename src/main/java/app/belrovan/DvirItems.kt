/*
 * Each composable renders one inspection item and keeps its shown value in remembered local state
 * seeded from the item's current value. TextChangeHandler writes each edit to that state and
 * forwards it with the item's id. Because remember has no key, the state keeps its first value
 * across recompositions even if currentValue changes later.
 */
package app.belrovan

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.SmallSpacer
import app.ui.fields.DropdownField
import app.ui.fields.OptionSelector
import app.ui.fields.TextInputField
import app.ui.fields.ValidationIndicator
import com.talsatro.base.api.models.dvir.DVIRDataType

@Composable
fun BooleanItem(item: InspectionListItem, onUpdate: (Long, String) -> Unit) {
    val selected = remember { mutableStateOf(item.currentValue) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        val labelColor = if (item.showErrorState) {
            LocalAppTheme.current.value.error
        } else {
            LocalAppTheme.current.value.onBackground
        }
        Text(item.name, Modifier.weight(1f), color = labelColor)
        SmallSpacer()
        val options = listOf("True", "False")
        // A null current value shows as no selection, and picking an option stores the literal
        // string "True" or "False".
        OptionSelector(options, selected.value ?: "", TextChangeHandler(onUpdate, item, selected))
    }
    ValidationIndicator(null, item.showErrorState, item.showErrorState)
}

@Composable
fun SelectionItem(item: InspectionListItem, onUpdate: (Long, String) -> Unit) {
    val selected = remember { mutableStateOf(item.currentValue) }
    val value = selected.value ?: ""
    // Only the first element of each value pair is used, as both the stored value and the shown
    // label.
    val options = item.values.map { Pair(it.first, it.first) }
    val onChange = TextChangeHandler(onUpdate, item, selected)
    DropdownField(item.name, value, options, item.showErrorState, item.showErrorState, onChange)
}

@Composable
fun TextItem(item: InspectionListItem, onUpdate: (Long, String) -> Unit) {
    val text = remember { mutableStateOf(item.currentValue) }
    val value = text.value ?: ""
    // Only NUMBER gets a numeric keyboard, and CHAR and every other type get the text keyboard.
    val keyboardType = when (item.type) {
        DVIRDataType.NUMBER -> KeyboardType.Number
        else -> KeyboardType.Text
    }
    TextInputField(
        label = item.name,
        value = value,
        keyboardType = keyboardType,
        maxLength = 5000,
        isError = item.showErrorState,
        showError = item.showErrorState,
        onValueChange = TextChangeHandler(onUpdate, item, text),
    )
}
