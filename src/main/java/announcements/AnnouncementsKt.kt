/*
 * Renders announcements as a scrolling list of clickable cards. AnnouncementList lays the items
 * out lazily in the order given and passes each one, with the same onClick, to AnnouncementItem.
 * Each card shows chips for unseen or video announcements, a title of up to three lines and an
 * optional Markdown body of up to five lines.
 */
package announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OndemandVideo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.MarkdownView
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.TagsFlowRow
import app.ui.compose2.cardContentStyle
import app.ui.compose2.spacerHeight8
import com.talsatro.base.api.models.announcements.Announcement

@Composable
fun AnnouncementItem(
    announcement: Announcement,
    onClick: (Announcement) -> Unit
) {
    // The whole surface is clickable and passes the announcement itself to onClick, so the caller
    // decides what opening it means.
    Surface(
        Modifier.fillMaxWidth().clickable(onClick = { onClick(announcement) })
    ) {
        // sizeIn caps the card content at 300dp tall, on top of the title and body line limits, so
        // a long announcement cannot make its card grow without bound.
        Column(
            Modifier.fillMaxWidth()
                .cardContentStyle()
                .sizeIn(maxHeight = 300.dp)
        ) {
            // tags row is only shown when there is at least one tag
            if (!announcement.seen || announcement.hasVideo) {
                TagsFlowRow {
                    // The two chips are independent, so an unseen announcement with a video shows
                    // both, with the new chip first.
                    if (!announcement.seen) {
                        OutlinedStopChip(
                            Modifier, stringResource(R.string.action_new),
                            MaterialTheme.colors.error, MaterialTheme.colors.onError
                        )
                    }
                    if (announcement.hasVideo) {
                        // The video chip uses a fixed blue with white text and icon instead of
                        // theme colours, so it looks the same in every theme.
                        OutlinedStopChip(
                            Modifier, stringResource(R.string.video),
                            Color(0xFF0277BD), Color.White, Icons.Filled.OndemandVideo, Color.White
                        )
                    }
                }
            }
            // text:
            Text(
                announcement.title,
                maxLines = 3,
                style = MaterialTheme.typography.h5
            )
            spacerHeight8()
            // run draws the body only when it is non-null, but the spacer above is still added
            // when there is no body.
            announcement.body?.run {
                MarkdownView(
                    this,
                    Modifier.fillMaxWidth(),
                    maxLines = 5,
                    style = MaterialTheme.typography.body2,
                    disableLinks = true
                )
            }
        }
    }
}

@Composable
fun AnnouncementList(
    announcements: List<Announcement>,
    onClick: (Announcement) -> Unit
) {
    // Side and top padding go on the column itself while the bottom uses contentPadding, so the
    // 16dp gap below the last card appears only once the list is scrolled to its end; cards sit
    // 8dp apart.
    LazyColumn(
        Modifier.background(MaterialTheme.colors.background)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        // No key is given, so items are identified by their position in the list.
        items(announcements) { announcement ->
            AnnouncementItem(announcement, onClick)
        }
    }
}
