/*
 * Lays out the row content of an outlined button: a small icon, the standard icon gap, then the
 * label in bold uppercase. The icon tint and the text color both come from the same ButtonColors
 * for the given enabled state, so they change together.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The modifier is applied to the label text only, not to the icon or the spacer.
 */
@Composable
internal fun RowScope.OutlinedButtonContent(
    icon: ImageVector,
    colors: ButtonColors,
    enabled: Boolean,
    label: String,
    modifier: Modifier,
) {
    Icon(
        modifier = Modifier.size(Dimens.smallIconSize.dp),
        imageVector = icon,
        contentDescription = "",
        tint = colors.contentColor(enabled).value,
    )
    Spacer(Modifier.width(ButtonDefaults.IconSpacing))

    // The label is uppercased, so "save" is shown as "SAVE". The theme's button style is kept
    // apart from weight, letter spacing and color.
    Text(
        modifier = modifier,
        text = label.uppercase(),
        style = MaterialTheme.typography.button.copy(
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp,
            color = colors.contentColor(enabled).value
        )
    )
}
