/*
 * Puts a single save action, shown with its text, in the toolbar, and pressing it runs
 * SavePressedReference on the same view model.
 */
package app.belrovan

import androidx.compose.runtime.Composable
import app.resources.R
import app.ui.compose2.ActionItem
import app.ui.compose2.SectionedItems

@Composable
fun ActionAlertItem(viewModel: DVIRViewModel) {
    SectionedItems(
        listOf(
            ActionItem(
                nameRes = R.string.action_save,
                showText = true,
                doAction = SavePressedReference(viewModel),
            )
        ),
        1,
    )
}
