/*
 * Shows a one-time dialog about navigating to the terminal, tracked by a boolean preference. When
 * the flag is unset, it posts an OK/Cancel dialog into progressState on the main thread and then
 * records the flag, so later calls do nothing.
 */
package app.mydrive

import app.mainviewmodel.DialogLambda
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkIfNavigateToTerminal(viewModel: MyDriveViewModel) {
  // Only display the message once
  if (!viewModel.preferencesStore.value.getBoolean("navigate_terminal_key")) {
    withContext(Dispatchers.Main) {
      viewModel.progressState.value = DialogBuilder().apply {
        titleRes = R.string.navigate_to_terminal_message
        buttons = buildList<DialogButtonBuilder> {
          addPositiveAction(
            R.string.ok,
          ) { DialogLambda(viewModel, 3)(null) }
          addDefaultNegativeAction(
            R.string.cancel,
          )
        }
      }
    }
    // This runs after the dialog is posted, whichever button is later pressed, so even cancelling
    // counts as seen.
    viewModel.preferencesStore.value.savePreference("navigate_terminal_key", true)
  }
}
