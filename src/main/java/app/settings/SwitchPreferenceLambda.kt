/*
 * Draws a switch for a boolean preference keyed by label. Changes are reported through
 * onValueChange, and the switch ignores input when enabled is false.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mydrive.DispatchFunction1

class SwitchPreferenceLambda(private val checked: Boolean, private val onValueChange: (String, Boolean) -> Unit, private val label: String, private val enabled: Boolean): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // remember keeps one callback instance across recompositions until onValueChange or label
        // changes.
        Switch(modifier = Modifier.padding(start = 8.dp), checked = checked, onCheckedChange = remember(onValueChange, label) { DispatchFunction1(1, onValueChange, label) }, enabled = enabled)
    }
}
