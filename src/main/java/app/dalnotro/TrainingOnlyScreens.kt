/*
 * Compose screens for a training-only app, drawn entirely from a TrainingOnlyState passed in.
 * showTrainingScreen is the entry point. It wraps everything in a light AppTheme column: a logo
 * header, a spacer, then one scrolling column holding the progress list and, when a redirect is
 * pending, the countdown notice. No state is remembered here apart from the scroll position, so
 * recomposing with a new state updates both the progress header and the remaining seconds.
 */
package app.dalnotro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.DrawableIds
import app.R
import app.dashboard.checklist.TrainingItemRow
import app.dashboard.checklist.TrainingItem
import app.ui.compose2.AppTheme
import app.ui.compose2.LargeSpacer

/**
 * Training-specific screen functions for training-only apps
 */

@Composable
fun showRedirectNotice(state: TrainingOnlyState) {
    Surface(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or negative redirectTime becomes 0, and integer division by 1000 truncates to
            // whole seconds. For example, 2500 shows as 2 and -300 as 0.
            val remainingSeconds = (state.redirectTime ?: 0L).coerceAtLeast(0L) / 1000
            // The format string receives the app name first and the seconds second.
            val timeString = stringResource(
                R.string.isolated_redirect_format,
                state.appName,
                remainingSeconds
            )
            Text(
                text = timeString,
                style = MaterialTheme.typography.h5,
            )
        }
    }
}

@Composable
fun showTrainingList(state: TrainingOnlyState) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {

            // Section header reflecting the training progress
            val sectionTitle = when {
                // Branches are tested in order, so zero to-do items wins even if trainingsDone is
                // nonzero. For example, 3 of 5 gives the progress format, 5 of 5 gives the
                // all-completed text, and 6 of 5 falls through to the error string.
                state.trainingsToDo == 0 -> stringResource(R.string.isolated_training_empty)
                state.trainingsDone == state.trainingsToDo -> stringResource(R.string.isolated_training_all_completed)
                state.trainingsDone < state.trainingsToDo -> stringResource(
                    R.string.isolated_training_completed_format,
                    state.trainingsDone,
                    state.trainingsToDo
                )

                else -> stringResource(R.string.error_loading_training)
            }

            Text(
                text = sectionTitle,
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h5
            )
            Divider()
            state.todoItems.forEach { trainingItem ->
                TrainingItemRow(trainingItem as TrainingItem)
            }
        }
    }
}

/**
 * Main training screen function: logo on top, then the scrollable training list
 * and, when a redirect is pending, the redirect notice
 */
@Composable
fun showTrainingScreen(
    state: TrainingOnlyState,
    onBack: () -> Unit
) {
    // The light variant is always requested, so the colors below come from that theme.
    AppTheme(darkTheme = false) {
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
            // Logo header
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // The image padding adds to the surrounding Box padding, leaving 32dp between the
                // logo and the screen edge on each side.
                Image(
                    painter = painterResource(id = DrawableIds.full_logo),
                    contentDescription = stringResource(R.string.content_talsatro_logo),
                    modifier = Modifier.padding(16.dp).fillMaxWidth().align(Alignment.Center)
                )
            }

            LargeSpacer()
            // Scrollable training content
            Column(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The list and the notice share one scroll state with 16dp between them, so a long
                // list can push the notice out of view until the user scrolls.
                showTrainingList(state)
                // Redirect notice (conditionally shown)
                state.redirectTime?.let {
                    // Only the presence of redirectTime decides whether this shows. The notice
                    // rereads and clamps the value itself.
                    showRedirectNotice(state)
                }
            }
        }
    }
}
