/*
 * Lays out the training-only screen in a box that narrows on wide screens. The box shows either
 * the error screen or the training screen, with an announcements panel that slides over the
 * training screen. The caller owns hasItemsState; this code reads it for the panel's visibility
 * and writes it from the current announcements.
 */
package com.talsatro.ui.trainingonly

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dalnotro.TrainingErrorScreen
import app.dalnotro.TrainingOnlyState
import app.dalnotro.showTrainingScreen

internal class TrainingOnlyBoxContent(
    private val state: TrainingOnlyState,
    private val activity: TrainingOnlyActivity,
    private val hasItemsState: MutableState<Boolean>,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val maxWidthDp = maxWidth.value // Access max width in dp

        // Use a narrower layout on large screens
        val widthChoice = 0.4f
        // At 600dp or wider, fillMaxWidth gets a fraction of 0.4. Below that the fraction is 1, and
        // the box fills the available space.
        val widthModifier = if (maxWidthDp >= 600) widthChoice else 1f

        Box(
            modifier = Modifier
                .fillMaxWidth(widthModifier)
                .fillMaxSize()
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            // A null response or status counts as no error, so the training screen is shown.
            val showError = state.response?.status?.showError == true
            val viewModel = activity.viewModel
            if (showError) {
                TrainingErrorScreen(uiState = state, viewModel = viewModel::readyToExitApp)
            } else {
                showTrainingScreen(state = state, onBack = viewModel::startTrainingPressed)
                // The offset lambdas receive the content height, so the panel enters from one full
                // height below and leaves the same way.
                val enterTrans = slideInVertically(initialOffsetY = { it })
                val exitTrans = slideOutVertically(targetOffsetY = { it })
                AnimatedVisibility(
                    visible = hasItemsState.value,
                    enter = enterTrans,
                    exit = exitTrans,
                    content = {
                        val scope = this
                        with(AnimatedAnnouncementContent(state = state, activity = activity)) {
                            scope.invoke()
                        }
                    }
                )
                // AnimatedVisibility above reads the flag before this write, so a list that was
                // emptied or filled changes the visibility on the next composition.
                hasItemsState.value = state.announcements.isNotEmpty()
            }
        }
    }
}
