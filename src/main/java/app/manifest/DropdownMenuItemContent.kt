/*
 * Renders the inside of a dropdown menu item: an optional tinted icon, a spacer, then a label read
 * from a string resource and styled as button text.
 */
package app.manifest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dropdownIconSize

@Composable
fun DropdownMenuItemContent(
    leadingIcon: Painter?,
    leadingIconRes: Int?,
    labelRes: Int
) {
    // The icon and its spacer appear only when at least one icon source is given; with both null
    // the label starts at the left edge.
    if (leadingIcon != null || leadingIconRes != null) {
        // A supplied Painter wins over the resource id, and the !! cannot fail here because this
        // branch means leadingIconRes is non-null whenever leadingIcon is null.
        val icon = leadingIcon ?: painterResource(leadingIconRes!!)
        Icon(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(dropdownIconSize()),
            tint = MaterialTheme.colors.secondary
        )
        Spacer(modifier = Modifier.width(ButtonDefaults.IconSpacing))
    }
    Text(
        text = stringResource(labelRes),
        style = MaterialTheme.typography.button
    )
}
