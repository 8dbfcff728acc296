/*
 * Renders a transparent outlined button whose text column shows a title and an optional subtitle,
 * and passes clicks straight to the caller's onClick.
 */
package shift

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ActionButtonContent(title: String, subtitle: String?, onClick: () -> Unit) {
    // A minimum size of 1dp by 1dp replaces the button's default minimum, so the button can shrink
    // to fit its content.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.onBackground
        )
    ) {
        OutlinedButtonContent(title, subtitle)
    }
}
