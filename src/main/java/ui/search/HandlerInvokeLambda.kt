/*
 * Invoking it inside composition renders the search top bar from the stored text, handler and
 * drawer view model.
 */
package ui.search

import androidx.compose.runtime.Composable
import app.resources.DrawerViewModel

private class HandlerInvokeLambda(private val text: String, private val handler: SearchableHandler, private val drawerViewModel: DrawerViewModel) {
    @Composable
    operator fun invoke() = SearchTopBar(text, handler, drawerViewModel)
}
