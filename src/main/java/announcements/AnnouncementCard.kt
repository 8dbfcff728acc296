/*
 * Draws one announcement as a full-size card that scrolls vertically. It shows a video player only
 * when the announcement has a mux entry, then the title, then a markdown body only when one
 * exists. Every gap and side padding comes from one dimension resource, so changing that resource
 * rescales the whole layout together.
 */
package announcements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.MediaItem
import app.resources.R
import app.ui.compose2.MapHostComposables.MapHost
import app.ui.compose2.MarkdownView
import app.ui.compose2.isLargeScreen
import com.talsatro.base.api.models.announcements.Announcement

@Composable
fun AnnouncementCard(announcement: Announcement) {
    Box(Modifier.fillMaxSize()) {
        // Serves as the side padding, the bottom padding and the gap above the title; half of it
        // separates the title from the body. For example, 16dp gives gaps of 16dp and 8dp.
        val space = dimensionResource(R.dimen.announcement_content_space)
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = space)
        ) {
            // A null mux skips the player entirely, so the title becomes the first item.
            announcement.mux?.let {
                // 16:9 video, slightly narrower on large screens
                MapHost(
                    Modifier.fillMaxWidth(if (isLargeScreen()) 0.9f else 1.0f)
                        .aspectRatio(16f / 9f)
                        .align(Alignment.CenterHorizontally),
                    MediaItem.Builder().setUri(it.playbackUrl).build()
                )
            }
            // Emitted even without a video, so the title always starts one space below the top.
            Spacer(Modifier.height(space))
            // Capped at three lines so a long title cannot push the body far down the card.
            Text(
                announcement.title,
                Modifier.padding(start = space, end = space),
                maxLines = 3,
                style = MaterialTheme.typography.h5
            )
            Spacer(Modifier.height(space / 2))
            // A null body leaves only the title and its trailing half gap.
            announcement.body?.let {
                // Links stay active because disableLinks is false.
                MarkdownView(
                    it,
                    Modifier.padding(start = space, end = space),
                    style = MaterialTheme.typography.body2,
                    disableLinks = false
                )
            }
        }
    }
}
