/*
 * Renders VisibleFromBottomContent inside AppTheme, passing every argument through unchanged, so
 * that content sees AppTheme's colors, typography and capped font scale.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

@Composable
internal fun AnimatedVisibilityContent(
    flag: Boolean,
    header: @Composable () -> Unit,
    size: Float,
    index: Int,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    AppTheme {
        VisibleFromBottomContent(flag, header, size, index, onDismiss, content)
    }
}
