/*
 * Draws an icon button in a row that shows the expand icon; its click handler wraps onDismiss in a
 * ProviderLambda.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.maps.ProviderLambda
import app.ui2.IconButton

internal class BackButtonContent(
    private val onDismiss: (Boolean) -> Unit,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Keyed on onDismiss, so the handler is rebuilt only when that callback changes and is
        // reused across other recompositions.
        val onClick = remember(onDismiss) { ProviderLambda(onDismiss, 4) }
        val content = SearchHeaderComposables.expandIconComposable
        IconButton(onClick = onClick, content = content)
    }

}
