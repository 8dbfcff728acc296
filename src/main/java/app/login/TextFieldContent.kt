/*
 * Captures the arguments of a LoginTextField call so the call can be handed around as an object;
 * invoking it forwards every field unchanged.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class TextFieldContent(
    private val modifier: Modifier,
    private val textState: MutableState<String>,
    private val enabled: Boolean,
    private val width: Float,
    private val maxLines: Int,
    private val onClick: (() -> Unit)?,
    private val content: @Composable (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // onClick is nullable and is passed through as is, so a null value reaches LoginTextField
        // unchanged.
        LoginTextField(
            modifier = modifier,
            textState = textState,
            enabled = enabled,
            width = width,
            maxLines = maxLines,
            onClick = onClick,
            content = content
        )
    }
}
