/*
 * Builds the body lambda for the announcement detail screen. It finds the announcement with the
 * requested id, shows it in a padded card, records a screen view and, if it is unseen, marks it
 * seen. When no announcement has that id, the lambda returns before drawing or tracking anything,
 * so the screen body stays empty.
 */
package app.announcements2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.announcements.AnnouncementsAndReadRepo
import app.announcements.MarkSeenAction
import announcements.AnnouncementCard
import announcements.AnnouncementsViewModel
import com.talsatro.base.api.models.announcements.Announcement
import app.analytics.TrackScreenView

fun AnnouncementDetailContent(
    announcements: List<Announcement>,
    announcementId: Long,
    viewModel: AnnouncementsViewModel
): @Composable (PaddingValues) -> Unit = content@{ paddingValues ->
    val ann = announcements.firstOrNull { it.id == announcementId } ?: return@content
    Box(modifier = Modifier.padding(paddingValues)) {
        AnnouncementCard(ann)
    }
    TrackScreenView("Announcement")
    // Auto-mark as seen when loading the specific alert
    if (!ann.seen) {
        val repo: AnnouncementsAndReadRepo = viewModel.announcementsRepo.value
        // Keyed on the id, so the mark-seen action starts once per announcement rather than on
        // every recomposition.
        LaunchedEffect(ann.id) {
            repo.config.applicationLaunchOnIO(MarkSeenAction(repo, ann))
        }
    }
}
