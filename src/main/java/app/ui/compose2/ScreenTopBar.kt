package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The screen's top bar: the override text or the title string (none for titleRes 0), the
 * navigation icon when [showBack] is set, and the screen's actions.
 */
@Composable
fun ScreenTopBar(
    titleRes: Int,
    actions: @Composable RowScope.() -> Unit,
    icon: ImageVector,
    onNavButtonPressed: () -> Unit,
    showBack: Boolean,
    overrideText: String?
) {
    TopAppBar(
        title = { Text(overrideText ?: if (titleRes != 0) stringResource(titleRes) else "") },
        navigationIcon = if (showBack) {
            { IconButton(onClick = onNavButtonPressed) { Icon(icon, contentDescription = null) } }
        } else null,
        actions = actions,
        elevation = LocalScreenSettings.current.toolbarElevation.dp
    )
}
