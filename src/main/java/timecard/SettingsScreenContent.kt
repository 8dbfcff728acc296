/*
 * Builds the timecard screen: a padded column that shows a lazy grid of the three cards once the
 * view model's clocked state has a value, followed by effect handling, dialog handling, a resume
 * hook and screen tracking. The state is LiveData turned into a flow and collected with null as
 * its start value, so the grid appears only after the first value arrives. Every lifecycle resume
 * calls refreshBreakOnResume, and its result serves as the pause or dispose cleanup.
 */
package timecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.analytics.TrackScreenView
import app.ui.compose2.HandleDialogState
import app.ui.compose2.HandleViewModelEffects

class SettingsScreenContent(
    val viewModel: TimeCardViewModel
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The background comes before the padding, so its colour also covers the padded margin.
        val modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(paddingValues)
        Column(modifier) {
            val state = viewModel.clockedState.asFlow().collectAsState(null).value
            // A null state draws no grid.
            if (state != null) {
                // Adaptive(400.dp) fits as many columns of at least 400 dp as the width allows,
                // and they share the leftover width.
                val cells = GridCells.Adaptive(400.dp)
                val padding = 16.dp
                val contentPadding = PaddingValues(padding, padding, padding, padding)
                val spacing = 12.dp
                val horizontalArrangement = Arrangement.spacedBy(spacing)
                LazyVerticalGrid(
                    cells,
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalArrangement = horizontalArrangement,
                    content = LazyGridContentBuilder(state, viewModel)
                )
            }
        }
        // Side effects, the resume effect and screen tracking are registered after the column
        // has closed.
        HandleViewModelEffects(viewModel)
        viewModel.HandleDialogState()
        LifecycleResumeEffect(Unit) {
            viewModel.refreshBreakOnResume()
        }
        TrackScreenView("Timecard")
    }
}
