/*
 * Captures an activity, a view model that may be null and a UI state, then composes the activity's
 * renderState with them, with the activity as receiver.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import com.talsatro.android.ui.pod.PODActivity
import com.talsatro.android.ui.pod.PODViewModel
import com.talsatro.android.ui.pod.PodUiState

internal class PodActivityContent(
    private val activity: PODActivity,
    private val selection: PODViewModel?,
    private val model: PodUiState,
) {

    @Composable
    operator fun invoke() {
        with(activity) {
            renderState(selection = selection, model = model)
        }
    }
}
