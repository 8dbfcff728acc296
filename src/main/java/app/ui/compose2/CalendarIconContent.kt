/*
 * Draws the supplied vector as a 20 dp icon tinted with the current theme's secondary color, with
 * "Calendar" as its accessibility description.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Calendar icon content.
 */
class CalendarIconContent(
    private val icon: ImageVector,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val modifier = Modifier.size(20.dp)
        // The tint is read from MaterialTheme during composition, so it follows the nearest
        // enclosing theme.
        val tint = MaterialTheme.colors.secondary
        Icon(icon, "Calendar", modifier, tint)
    }
}
