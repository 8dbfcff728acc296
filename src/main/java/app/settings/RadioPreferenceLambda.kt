/*
 * Draws a radio button whose selected state comes from the caller. A click hands onValueChange,
 * label and value to ValueCallbackLambda.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.ValueCallbackLambda

class RadioPreferenceLambda(private val selected: Boolean, private val onValueChange: (String, Any) -> Unit, private val label: String, private val value: Any): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The 8dp start padding separates the button from whatever precedes it in the row.
        RadioButton(selected = selected, onClick = ValueCallbackLambda(onValueChange, label, value, 1), modifier = Modifier.padding(start = 8.dp))
    }
}
