/*
 * Holds three composables: an icon with a count badge, a top app bar and a card wrapped in the app
 * theme. The icon's default tint drops to 0.6 alpha when it is disabled. The bar's title,
 * navigation icon and card body come from lambda classes built here from the parameters. The bar
 * also reads two composition locals, the screen settings and the app colors.
 */
package app.ui.compose2

import app.ui.compose2.LocalAppTheme as LocalAppColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Draws an icon with an optional badge.
 */
@Composable
fun drawIconWithBadge(
    icon: ImageVector?,
    enabled: Boolean,
    badgeCount: Int?,
    tint: Color = MaterialTheme.colors.onPrimary.copy(alpha = if (enabled) 1.0f else 0.6f),
) {
    // A null icon emits nothing, not even the 48 dp box, so it takes up no space in the layout.
    if (icon != null) {
        // TopStart only applies to children that set no alignment of their own, and both children
        // here align themselves.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = tint,
            )
            if (badgeCount != null) {
                val intValue = badgeCount
                // The badge is only shown for a positive count
                if (intValue > 0) {
                    // A count of 3 shows a 22 dp error-colored circle at the top-right corner,
                    // filled by IndexLabelLambda(3).
                    Surface(
                        modifier = Modifier.align(Alignment.TopEnd).size(22.dp),
                        shape = CircleShape,
                        color = MaterialTheme.colors.error,
                        content = IndexLabelLambda(intValue),
                    )
                }
            }
        }
    }
}

/**
 * Top app bar with a title, an optional navigation icon and actions.
 */
@Composable
fun actionChip(
    badgeCount: Int?,
    onClick: @Composable RowScope.() -> Unit,
    modifier: ImageVector,
    action: () -> Unit,
    enabled: Boolean,
    text: String,
) {
    // The flag starts false and survives recomposition. It is shared with the navigation-icon
    // lambda along with the coroutine scope, and it resets when this composable leaves the
    // composition.
    val stateHolder = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val hideNavigationIcon = LocalScreenSettings.current.hideNavigationIcon
    // A null navigation icon makes TopAppBar leave the slot out, so the title begins at the bar's
    // start inset.
    val handler: (@Composable () -> Unit)? =
        if (hideNavigationIcon) null
        else NullableModifierLambda(action, scope, stateHolder, modifier)
    // When enabled is true, zero insets keep the bar from padding itself for the status bar. When
    // it is false, the default top app bar insets apply.
    val windowInsets =
        if (enabled) WindowInsets(0, 0, 0, 0)
        else AppBarDefaults.topAppBarWindowInsets
    val backgroundColor = LocalAppColors.current.topBarColor
    // The onClick parameter fills the actions slot, so it is composable RowScope content rather
    // than a click callback.
    TopAppBar(
        title = ModifierNullableLongLambda(text, badgeCount),
        windowInsets = windowInsets,
        navigationIcon = handler,
        actions = onClick,
        backgroundColor = backgroundColor,
        elevation = AppBarDefaults.TopAppBarElevation,
    )
}

/**
 * Shows the card content inside the app theme.
 */
@Composable
fun selectableCard(
    modifier: ImageVector,
    text: String? = null,
    selected: Boolean = true,
    index: Int? = null,
    onClick: () -> Unit,
) {
    // All five parameters are captured by ToggleBlockLambda, which becomes the AppTheme content.
    // selected defaults to true, and text and index default to null.
    AppTheme(false, ToggleBlockLambda(onClick, selected, modifier, index, text))
}
