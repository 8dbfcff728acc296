package announcements

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalColors
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction

class TrainingOnlyMenuPanel(
    val onBackPressed: AnnouncementBackPressedFunction,
    val announcement: Announcement?,
    val announcements: List<Announcement>,
    val onItemClick: AnnouncementPressedFunction
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips recomposition when the flags match and the composer can skip.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The panel fills the available space and takes the theme's primary colour, read from
            // LocalColors on each composition.
            val modifier = Modifier.fillMaxWidth().fillMaxHeight()
            val color = p1.consume(LocalColors).primary
            // Only the top corners are rounded
            val shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
            // Content is wrapped in composableLambda with a fixed key so the column keeps its
            // identity across recompositions. Elevation is 4dp.
            Surface(
                modifier,
                shape,
                color,
                0L,
                null,
                4.dp,
                composableLambda(
                    p1,
                    -1908592699,
                    true,
                    TrainingOnlyMenuContent(onBackPressed, announcement, announcements, onItemClick)
                ),
                p1,
                1572870,
                24
            )
        }
    }
}
