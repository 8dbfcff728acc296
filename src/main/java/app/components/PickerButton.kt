package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * An outlined button that shows the current choice of a picker ([text]) and opens the picker on
 * [onClick]; [icon], when given, stands before the text.
 */
@Composable
fun PickerButton(
    modifier: Modifier,
    text: String,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        icon?.let {
            Icon(it, contentDescription = null)
            Spacer(modifier = Modifier.size(8.dp))
        }
        Text(text)
    }
}
