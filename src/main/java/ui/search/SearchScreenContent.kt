/*
 * Lays out the search screen as a full-size Column painted with the theme background. The Column
 * holds a SearchButton bound to the searchable handler, a divider, and then a LazyColumn. The
 * LazyColumn's items come from searchResultsList, which receives the current result, the shimmer
 * and the SearchBuilder.
 */
package ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchScreenContent(
    private val __searchable: SearchableHandler,
    private val __searchResult: SearchResult,
    private val __shimmerInstance: com.valentinilk.shimmer.Shimmer,
    private val __onSearchBuilder: SearchBuilder,
) {
    @Composable
    operator fun invoke() {
            // The plain Modifier is shared, and the Column and the list each chain their own
            // fillMaxSize onto it.
            val modifier = Modifier
            Column(modifier.fillMaxSize().background(MaterialTheme.colors.background)) {

            SearchButton("Search", __searchable)
            Divider()

            val listModifier = modifier.fillMaxSize()
            val arrangement = Arrangement.spacedBy(4.dp)
            val horizontalPadding = 16.dp
            // The bottom padding adds 8dp to the navigation bar inset, so the last row clears the
            // bar. For example, a 48dp inset gives 56dp.
            val contentPadding = PaddingValues(
                horizontalPadding,
                0.dp,
                horizontalPadding,
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 8.dp,
            )
            // Rows are spaced 4dp apart with 16dp padding at the sides and no top padding.
            LazyColumn(
                listModifier,
                contentPadding = contentPadding,
                verticalArrangement = arrangement,
            ) { searchResultsList(__searchResult, __shimmerInstance, __onSearchBuilder) }
            }
    }
}
