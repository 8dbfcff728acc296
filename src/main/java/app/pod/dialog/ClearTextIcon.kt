/*
 * Composes a clear button for a text field: only while text is non-empty it shows an icon whose
 * click sends an empty string to onTextChange, and empty text composes nothing.
 */
package app.pod.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClearTextIcon(
    text: String, 
    onTextChange: (String) -> Unit
) {
    if (text.isNotEmpty()) {
        Icon(
            imageVector = Icons.Filled.Clear, 
            contentDescription = "Clear text", 
            modifier = Modifier.clickable { onTextChange("") }
        )
    }
}
