/*
 * Composables for the stop sheet: the full scanner screen and the standalone card, each wrapped in
 * the app theme. The card bodies are an error message with a retry button and the details of a
 * scanned stop. These bodies are ColumnScope extensions so their children can align within the
 * card's column.
 */
package app.manifest

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose2.MediumSpacer as VerticalSpacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

/**
 * Forwards all four callbacks to StopPanelContent, where onDismiss backs the top bar's navigation
 * button and onDone dismisses the card.
 */
@Composable
fun StopSheetScreen(
    state: ScanUiState,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
    onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    AppTheme(false) {
        StopPanelContent(state, onDismiss, onDone, onEdit)()
    }
}

/**
 * Renders only the card; AnimatedErrorContent calls this inside the slide animation.
 */
@Composable
fun StopEditorScreen(
    state: ScanUiState,
    onDismiss: () -> Unit,
    onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    AppTheme(false) {
        StopCardContainer(state, onDismiss, onEdit)()
    }
}

/**
 * Centers the error icon and message, with the retry button at the end; StopStateContent passes
 * its dismiss callback as onRetry.
 */
@Composable
fun ColumnScope.ErrorScreen(onRetry: () -> Unit) {
    Icon(
        imageVector = Icons.Filled.Error,
        contentDescription = "Error",
        modifier = Modifier.size(48.dp).align(Alignment.CenterHorizontally),
        tint = MaterialTheme.colors.error,
    )
    VerticalSpacer()
    Text(
        text = stringResource(2131886437),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h5,
    )
    PrimaryButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(2131886153),
        onClick = onRetry,
    )
}

/**
 * A null tracking ID is formatted as an empty string. Both secondary buttons send the same camera
 * scan to onEdit, one as a quick add and one as an edit of details, while the primary button only
 * dismisses.
 */
@Composable
fun ColumnScope.StopDetailsCard(state: ScanResult, onDismiss: () -> Unit, onEdit: (CameraScan, StopAddResult) -> Unit) {
    Text(
        text = stringResource(2131887277, state.trackingId ?: ""),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h5,
    )
    VerticalSpacer()
    Text(
        text = state.displayData,
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
    )
    SecondaryButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(2131886158),
        onClick = { onEdit(state.cameraScan, StopAddResult.QUICK_ADD_STOP) },
    )
    SecondaryButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(2131886135),
        onClick = { onEdit(state.cameraScan, StopAddResult.EDIT_STOP_DETAILS) },
    )
    PrimaryButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(2131886114),
        onClick = onDismiss,
    )
}
