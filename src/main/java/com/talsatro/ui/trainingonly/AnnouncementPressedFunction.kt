/*
 * Puts the tapped announcement into focus by copying the current UI state with announcementInFocus
 * set, then handing the copy to setUiState.
 */
package com.talsatro.ui.trainingonly

import com.talsatro.base.api.models.announcements.Announcement
import app.dalnotro.TrainingOnlyViewModel

internal class AnnouncementPressedFunction(
    private val receiver: TrainingOnlyViewModel,
) : (Announcement) -> Unit {
    override fun invoke(announcement: Announcement) {
        receiver.setUiState(
            receiver.uiStateFlow.value.copy(
                announcementInFocus = announcement,
            )
        )
    }
}
