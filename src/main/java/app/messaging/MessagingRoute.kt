/*
 * Shows the manager's conversations as a lazy list of driver rows, taken from
 * AdminMessagingViewModel's state. The list sits inside the shared toolbar screen, which has a
 * drawer button. The view model comes from Koin. Its uiState is read as MessagingSelectState on
 * each composition, and that state's driversWithMessages becomes the rows. Tapping a row only
 * hands the driver to the caller, and the screen view is recorded under "MessagingSelect".
 */
package app.messaging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.admin.MessagingDriverDisplay
import app.admin.MessagingSelectState
import app.analytics.TrackScreenView
import app.resources.R
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import messaging.AdminMessagingViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The manager's conversations, one row per driver with the latest message; a row opens that
 * driver's conversation through [onDriverSelected]. The toolbar button runs [openDrawer].
 */
@Composable
fun MessagingRoute(openDrawer: () -> Unit, onDriverSelected: (MessagingDriverDisplay) -> Unit) {
    val viewModel = koinViewModel<AdminMessagingViewModel>()
    val state = viewModel.uiState.value as MessagingSelectState
    ToolbarComposables.ViewModelScreen(
        viewModel = viewModel,
        titleRes = R.string.messaging_title,
        onNavButtonPressed = openDrawer,
        settings = ScreenSettings(includeAppbar = true, includeDrawerMenuButton = true),
    ) {
        LazyColumn {
            // Keyed by driver id, so each row keeps its identity when the list reorders or a
            // driver is added.
            items(state.driversWithMessages, key = { it.id }) { driver ->
                Column(Modifier.fillMaxWidth().clickable { onDriverSelected(driver) }.padding(16.dp)) {
                    Row {
                        // weight(1f) takes the rest of the row, so the time sits at the right edge
                        // however long the name is.
                        Text(driver.name, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                        Text(driver.time, style = MaterialTheme.typography.caption)
                    }
                    // The latest message is kept to one line and ellipsized when it is longer.
                    Text(driver.message, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
                }
                // Each row, the last one included, is followed by a divider.
                Divider()
            }
        }
    }
    TrackScreenView("MessagingSelect")
}
