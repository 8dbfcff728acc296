/*
 * Draws the Material three-dot "more" icon with the given tint and a localized content
 * description, so screen readers announce the menu button.
 */
package app.ui.compose2

import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.Icons
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The more-menu icon content.
 */
class MoreMenuContent(
    private val tint: Color,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // stringResource resolves against the current configuration, so the description updates
        // after a locale change.
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.content_more_menu),
            tint = tint,
        )
    }
}
