/*
 * Shows a bold 20 sp title in the theme's titleText color, using the given text when there is one
 * and the string resource res otherwise.
 */
package app.ui.compose2

import app.ui.compose2.LocalAppTheme as LocalAppColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun ResourceText(text: String?, res: Int?) {
    // When text is null, res must be non-null, or the !! throws a NullPointerException.
    val title = text ?: stringResource(res!!)
    // the typography is read here but not used
    LocalAppTypography.current
    Text(
        text = title,
        color = LocalAppColors.current.titleText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
}
