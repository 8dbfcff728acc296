/*
 * Invoking it inside composition renders a search hint from the stored text, item and builder.
 */
package ui.search

import androidx.compose.runtime.Composable

private class ItemBuilderLambda(private val text: String, private val item: Any, private val builder: SearchBuilder) {
    @Composable
    operator fun invoke() = SearchHint(text, item, builder)
}
