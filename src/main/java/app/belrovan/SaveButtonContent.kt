package app.belrovan

import androidx.compose.runtime.Composable
import app.resources.R
import app.ui.compose2.ActionBarButton
import app.ui.compose2.ActionItemsRow

/**
 * Adds a single text Save button to the action bar; tapping it starts the save.
 */
@Composable
fun ActionAlertItem(viewModel: DVIRViewModel) {
    ActionItemsRow(
        listOf(
            ActionBarButton(
                label = R.string.action_save,
                showAsText = true,
                onClick = SavePressedReference(viewModel),
            )
        ),
        1,
    )
}
