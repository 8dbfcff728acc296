/*
 * Builds the inspection screen: a titled scaffold with a save action and the item list, a
 * signature panel that slides up when showSignature is true, and a loading overlay while saving.
 * The scaffold's content padding is kept in remembered state, so the signature panel, drawn
 * outside the scaffold, uses the same insets.
 */
package app.belrovan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import app.resources.R
import app.ui.compose2.AnimateVisibleFromBottom
import app.ui.compose2.AppTheme
import app.ui.compose2.LoadingOverlay
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.ScreenSettings
import com.talsatro.base.api.models.dvir.DVIRType

@Composable
fun DvirScreen(type: DVIRType, viewModel: DVIRViewModel) {
    val items = viewModel.displayState.value.points
    val paddingState = remember { mutableStateOf(PaddingValues()) }
    AppTheme(darkTheme = false) {
        // POST gets the post-inspection title, and any other type gets the pre-inspection title.
        val title = when (type) {
            DVIRType.POST -> R.string.post_inspection
            else -> R.string.pre_inspection
        }
        ViewModelScreen(
            viewModel = viewModel,
            titleRes = title,
            settings = ScreenSettings(), showBack = true,
            actions = { ActionAlertItem(viewModel) },
            content = { paddingValues ->
                DataItemsContent2(items, viewModel, paddingValues, paddingState)
            },
        )
        AnimateVisibleFromBottom(viewModel.showSignature.collectAsState(false).value, null) {
            SignatureContent(viewModel, paddingState)
        }
    }
    if (viewModel.saveEnabled.collectAsState(false).value) {
        LoadingOverlay()
        LocalFocusManager.current.clearFocus(true)
    }
    // An empty, always-enabled handler consumes system back presses, so back does not leave this
    // screen.
    BackHandler(enabled = true) {}
}
