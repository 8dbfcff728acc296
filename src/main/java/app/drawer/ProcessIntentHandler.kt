/*
 * Sets progressState to a dialog state that offers offline maps; the intent's contents do not
 * change the result.
 */
package app.drawer

import android.content.Intent
import app.mainviewmodel.MainViewModel
import app.mainviewmodel.OfflineMapsOffer
import app.ui.compose2.createDialogState

class ProcessIntentHandler(private val viewModel: MainViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        viewModel.progressState.value = createDialogState(OfflineMapsOffer(viewModel))
    }
}
