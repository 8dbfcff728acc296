/*
 * Builds a Compose search interface around a SearchableHandler, which holds the shared state read
 * here (query, selectedItem, showSearch) and receives close, clear and text-change events. The top
 * bar turns typing into handler calls. The overlay appears only when the handler's selected item
 * is a SearchBuilder, whose showSearch flag slides the results in from the bottom. Tapping a hint
 * row hands that row's item back to the builder.
 */
package ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.DrawerViewModel
import app.ui.compose2.AnimateVisibleFromBottom
import app.ui.compose2.AppTheme
import app.ui.compose2.rememberShimmer

@Composable
fun SearchButton(
    title: String,
    handler: SearchableHandler
) {
    Surface(modifier = Modifier.statusBarsPadding(), elevation = AppBarDefaults.TopAppBarElevation) {
        // No drawer is passed, so this bar never shows a menu button, and its placeholder is the
        // fixed text given here.
        TopSearchBar("Search", handler)
    }
}

@Composable
fun SearchOverlay(handler: SearchableHandler) {
    // A null selection, or one of any other type, renders nothing here.
    val builder = handler.selectedItem.value as? SearchBuilder
    if (builder != null) {
        val visible = builder.showSearch
        // Back press while the results are shown acts like the nav button
        BackHandler(visible.value, handler::close)
        // This is what SearchResults draws; visibility comes from the builder's flag, not from
        // this value.
        val result = handler.showSearch.value
        AnimateVisibleFromBottom(visible.value, null) {
            SearchResults(result, builder, handler)
        }
    }
}

@Composable
fun TopSearchBar(
    title: String,
    handler: SearchableHandler,
    drawer: DrawerViewModel? = null
) {
    // The field is controlled: it shows handler.query, and each keystroke goes through
    // onTextChanged, so typed text appears only once the handler updates query.
    val searchText = handler.query.value

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The nav button (back, closing the search) appears only while a search is open.
        val navigationIcon = if (handler.selectedItem.value != null) Icons.Filled.ArrowBack else null
        if (navigationIcon != null) {
            IconButton(onClick = handler::close) {
                Icon(navigationIcon, "Nav Icon")
            }
        }

        if (drawer != null) {
            // tryEmit is used because a click callback cannot suspend.
            IconButton(onClick = { drawer.drawerDelegate.tryEmit(true) }) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        }

        // weight(1f) gives the field whatever width the optional buttons leave in the row.
        TextField(
            value = searchText,
            onValueChange = handler::onTextChanged,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp),
            textStyle = MaterialTheme.typography.subtitle1,
            placeholder = {
                Text(title, style = MaterialTheme.typography.body1)
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.onSurface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // The clear button is only shown while there is text to clear
        Crossfade(searchText.isNotEmpty()) { hasText ->
            if (hasText) {
                IconButton(onClick = handler::clear) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun SearchResults(
    state: SearchResult,
    builder: SearchBuilder,
    handler: SearchableHandler
) {
    val shimmer = rememberShimmer()
    AppTheme(false) {
        // SearchScreenContent returns a composable lambda, which is invoked at once inside the
        // theme.
        SearchScreenContent(handler, state, shimmer, builder)()
    }
}

@Composable
fun SearchHint(
    text: String,
    item: Any?,
    builder: SearchBuilder
) {
    Surface {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { builder.onSelect(item) }
                .padding(16.dp)
        ) {
            Text(
                text,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
