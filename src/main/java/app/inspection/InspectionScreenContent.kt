package app.inspection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
        // uiState is null until the LiveData holds a value.
        val uiState by state.uiState.observeAsState()

        Box(modifier = Modifier
            .padding(paddingValues)) {
            // Clicks on items call presenter's completeDVIRPressed, the type 0 branch.
            showInspectionsContent(uiState, onComplete = CompleteDvirFunction(presenter))
        }
        TrackScreenView("Inspections")
    }
}
