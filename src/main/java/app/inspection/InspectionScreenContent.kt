/*
 * Composes the inspections screen. uiState is collected as Compose state, so each new value
 * recomposes the screen, and the matching content is drawn inside a box padded by the given
 * insets. Item clicks go to showDvirRequired with the presenter and the clicked DVIR type.
 * TrackScreenView is then called with "Inspections".
 */
package app.inspection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.PaddingValues

import app.mainviewmodel.MainViewModel

import app.analytics.TrackScreenView

class InspectionScreenContent(
    val state: InspectionsViewModel,
    val presenter: MainViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // uiState starts at Loading until the first load arrives.
        val uiState by state.uiState.collectAsState()

        // The padding keeps the content inside the area left by the insets the caller passes in.
        Box(modifier = Modifier
            .padding(paddingValues)) {
            // Clicks on items call presenter's completeDVIRPressed (showDvirRequired).
            InspectionsScreens.showInspectionsContent(uiState) { type -> showDvirRequired(presenter, type) }
        }
        TrackScreenView("Inspections")
    }
}
