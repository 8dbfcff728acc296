package com.talsatro.ui.trainingonly

import timber.log.Timber
import com.talsatro.base.api.models.announcements.Announcement
import coreresources.R
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.dalnotro.TrainingOnlyViewModel

/**
 * Handles back from the announcements panel. With one in focus, it closes it and marks it seen.
 * Otherwise it keeps the user here until every unseen item is seen.
 */
internal class AnnouncementBackPressedFunction(
    private val receiver: TrainingOnlyViewModel,
) : () -> Unit {
    override fun invoke() {
        val announcementInFocus = receiver.uiStateFlow.value.announcementInFocus
        val unseenAnnouncements: MutableList<Announcement> = receiver.unseenAnnouncements
        if (announcementInFocus != null) {
            // Mark announcement as seen
            val stateWithSelection = receiver.uiStateFlow
            val selected = stateWithSelection.value.announcementInFocus
            if (selected != null) {
                // Only the matching entry in unseenAnnouncements is flagged. A focused item whose
                // id is not in that list is closed without being marked.
                unseenAnnouncements.firstOrNull { it.id == selected.id }?.let { announcement ->
                    announcement.seen = true
                    Timber.d("Marking ${announcement.title} sessions=${announcement.sessionId} as seen")
                    val repository = receiver.announcementRepoLazy.value
                    // The write is launched on repository.config, not awaited. The local seen
                    // flag is already set, so the check below sees it at once.
                    repository.config.applicationLaunchOnIO {
                        repository.sessionStore.markSeen(announcement)
                    }
                }
            }
            // Clearing announcementInFocus means the next back press takes the else branch.
            receiver.setUiState(
                stateWithSelection.value.copy(
                    announcements = receiver.snapshotAnnouncements(),
                    announcementInFocus = null,
                )
            )
        } else {
            // User pressed back; enforce acknowledgement if there are unseen items
            val hasUnseen = unseenAnnouncements.any { !it.seen }
            if (hasUnseen) {
                // Show an in-app notice informing the user to read announcements
                receiver.progressState.value = DialogBuilder(
                    titleRes = R.string.training_view_announcements_title,
                    messageRes = R.string.training_view_announcements_body,
                    buttons = listOf(
                        DialogButtonBuilder(R.string.action_ok)
                    ),
                )
            } else {
                // Reached only when every item is seen. Training sessions then continue, if any
                // are loaded.
                unseenAnnouncements.clear()
                receiver.trainingSessions?.let { receiver.handleTrainingSessions(it) }
            }
        }
    }
}
