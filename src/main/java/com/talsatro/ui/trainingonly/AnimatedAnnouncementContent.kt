/*
 * Renders the announcement list inside an animated-visibility scope, and wires back presses and
 * item taps to the training view model through function objects. It reads both the announcements
 * and the focused item from the state passed in.
 */
package com.talsatro.ui.trainingonly

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import announcementsui.renderAnnouncements
import app.dalnotro.TrainingOnlyState

internal class AnimatedAnnouncementContent(
    private val state: TrainingOnlyState,
    private val activity: TrainingOnlyActivity,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val messageBus = activity.messageBusLazy.value
        renderAnnouncements(
            announcements = state.announcements,
            messageBus = messageBus,
            announcementInFocus = state.announcementInFocus,
            onACknowledgement = AnnouncementBackPressedFunction(activity.viewModel),
            onAnnouncementSelected = AnnouncementPressedFunction(activity.viewModel),
        )
    }
}
