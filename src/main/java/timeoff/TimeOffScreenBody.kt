/*
 * Stacks the time-off request body in one padded column: the date-range header, the notes field
 * for uiState, then the time-range section, with 16 dp spacers between. The view model and manager
 * go on to both app.timeoff renderers.
 */
package timeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.components.contentModifier
import app.notifications.TimeOffNotesField
import app.timeoff.TimeOffViewModel
import app.timeoff.renderTimeRange

/**
 * Body of the time-off request screen: the date-range header, the request's notes, then one card
 * per chosen day.
 */
@Composable
fun TimeOffViewModel.renderRangeHeader(manager: FragmentManager) {
    Column(modifier = Modifier.contentModifier()) {
        Spacer(modifier = Modifier.height(16.dp))
        // The package-qualified name picks the app.timeoff renderer, not this same-named
        // extension.
        app.timeoff.renderRangeHeader(this@renderRangeHeader, manager)
        Spacer(modifier = Modifier.height(16.dp))
        TimeOffNotesField(uiState)
        Spacer(modifier = Modifier.height(16.dp))
        renderTimeRange(this@renderRangeHeader, manager)
    }
}
