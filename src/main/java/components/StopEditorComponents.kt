package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.ChipComponents
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.selectedChipColors
import com.talsatro.ui.BaseViewModel

/** A selectable chip (the kit's SelectableChip); null modifier and colours (SelectableChipColors) take the kit's defaults. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipAction(
    modifier: Modifier?,
    selected: Boolean,
    text: String,
    showCheckIcon: Boolean,
    colors: Any?,
    onClick: () -> Unit,
) {
    ChipComponents.SelectableChip(
        modifier ?: Modifier, selected, text, showCheckIcon, colors as? SelectableChipColors ?: selectedChipColors(Color(0xFF0277BD)), onClick
    )
}

/** Shows the view model's snackbarMessage in [hostState], then clears it. */
@Composable
fun SnackbarMessages(viewModel: BaseViewModel, hostState: SnackbarHostState) {
    val message = viewModel.snackbarMessage.value
    LaunchedEffect(message) {
        if (message != null) {
            hostState.showSnackbar(message)
            viewModel.snackbarMessage.value = null
        }
    }
}

/** The dialogs and activity launches a view model asks for (the kit's HandleViewModelEffects). */
@Composable
fun ViewModelDialogs(viewModel: BaseViewModel) = HandleViewModelEffects(viewModel)

/** Whether the soft keyboard is showing. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun rememberKeyboardVisible(): Boolean = WindowInsets.isImeVisible
