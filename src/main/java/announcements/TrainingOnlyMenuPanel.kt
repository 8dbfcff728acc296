/*
 * Wraps the training-only announcement content in a full-width, full-height surface. The surface
 * uses the theme's primary colour, an elevation of 4dp and 15dp rounded top corners. Its four
 * constructor values pass unchanged to TrainingOnlyMenuContent, which decides between the card and
 * the list.
 */
package announcements

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

internal class TrainingOnlyMenuPanel(
    val onBackPressed: AnnouncementBackPressedFunction,
    val announcement: Announcement?,
    val announcements: List<Announcement>,
    val onItemClick: AnnouncementPressedFunction
) {
    @Composable
    operator fun invoke() {
        run {
            // Fills both directions of whatever space the parent gives the panel.
            val modifier = Modifier.fillMaxWidth().fillMaxHeight()
            // Read from MaterialTheme at composition time, so the panel follows the active theme.
            val color = MaterialTheme.colors.primary
            // Only the top corners are rounded
            val shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
            Surface(
                modifier = modifier,
                shape = shape,
                color = color,
                elevation = 4.dp,
            ) {
                // Builds a fresh content object on each composition and invokes it immediately
                // inside the surface.
                TrainingOnlyMenuContent(onBackPressed, announcement, announcements, onItemClick)()
            }
        }
    }
}
