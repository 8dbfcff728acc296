/*
 * Draws an icon button that shows the collapse icon; its click handler is a CallbackAction built
 * from onDismiss and onClick.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import shift.CallbackAction
import app.ui2.IconButton

internal class DismissButtonContent(
    private val onDismiss: (Boolean) -> Unit,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both callbacks are remember keys, so recomposition reuses the same handler until either
        // one changes.
        val onClickLambda = remember(onDismiss, onClick) { CallbackAction(1, onDismiss, onClick) }
        val content = SearchHeaderComposables.collapseIconComposable
        IconButton(onClick = onClickLambda, content = content)
    }
}
