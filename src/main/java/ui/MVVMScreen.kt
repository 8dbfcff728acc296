package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import com.talsatro.ui.BaseViewModel

/**
 * A view model's screen with a title bar ([titleResId]), a navigation button ([onAction]) and one
 * action ([actionButton]); [content] is padded below the bar.
 */
@Composable
fun MVVMScreen(
    viewModel: BaseViewModel,
    titleResId: Int,
    settings: ScreenSettings,
    onAction: () -> Unit,
    actionButton: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit
) {
    ToolbarComposables.ViewModelScreen(
        viewModel = viewModel,
        titleRes = titleResId,
        onNavButtonPressed = onAction,
        settings = settings,
        actions = actionButton,
        content = { padding -> Box(modifier = Modifier.padding(padding)) { content() } }
    )
}
