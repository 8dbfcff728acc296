/*
 * Shows a full-screen error page for the training flow, with an error icon and a loading-error
 * message centred vertically and a full-width button at the bottom. The button hands the state's
 * response back to the handler. The screen keeps no state of its own, and everything it shows or
 * sends comes from the handler and state passed in.
 */
package app.dalnotro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import widgets.ActionButton
import com.talsatro.ui.trainingonly.TrainingResponseHandler

@Composable
fun TrainingErrorScreen(
    viewModel: TrainingResponseHandler,
    uiState: TrainingOnlyState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This weighted spacer and the one after the text split the free height equally, which
        // centres the icon and message and pushes the button to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Default.Error,
            contentDescription = "Error",
            modifier = Modifier.size(80.dp),
            tint = MaterialTheme.colorScheme.error
        )
        // A fixed 64dp gap separates the icon from the message, independent of screen height.
        Spacer(modifier = Modifier.size(64.dp))
        Text(
            text = stringResource(R.string.isolated_training_error_loading),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(modifier = Modifier.weight(1f))

        // The click reads uiState.response at the moment of the click, not when the screen is
        // composed, and it needs that response to be non-null.
        ActionButton(
            text = "Exit Routekeeper",
            onClick = { viewModel.invoke(uiState.response!!) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
