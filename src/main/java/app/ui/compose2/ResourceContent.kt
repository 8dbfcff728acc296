/*
 * Interprets an untyped resource according to an integer type code. A title resource id becomes an
 * h5 heading, while a callback becomes a back IconButton.
 */
package app.ui.compose2

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Type 0 shows an optional string resource, any other type a back button.
@Composable
fun ResourceContent(type: Int, resource: Any?) {
    when (type) {
        0 -> {
            // A null resource draws nothing; a value that is not an Int fails this cast with an
            // exception.
            val resId = resource as Int?
            if (resId != null) {
                Text(stringResource(resId), style = MaterialTheme.typography.h5)
            }
        }
        else -> {
            // The cast is checked only against the function interface, so passing null or a
            // non-function here throws.
            val onBackPressed = resource as () -> Unit
            IconButton(onClick = onBackPressed) {
                BackIcon()
            }
        }
    }
}
