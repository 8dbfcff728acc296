/*
 * Builds pieces of a search-results screen in Compose. showResults narrows the SearchResults held
 * in a State by attempt status and a text query, then hands both the full and the filtered lists
 * to SearchResultsContent. SearchTopBar keeps its own expanded flag and crossfades between a
 * titled bar and an app bar holding showSearchField, which reports query edits through
 * onQueryChanged. Query and filter values are owned by the callers; these functions read them and
 * report changes only through callbacks.
 */
package app.pod.dialog

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.compose2.ScreenTopBar
import com.talsatro.base.scanner.GCCode
import app.ui.compose2.AppTheme
import app.ui.compose2.ChipComponents.CheckboxChip
import app.ui.compose2.isTablet

@Composable
fun showResults(
    resultsState: State<SearchResults?>,
    shared: (@Composable () -> Unit),
    onBack: () -> Unit,
    onEditSearch: () -> Unit,
    onToggleFilter: () -> Unit,
    onSelectLocation: (GCCode) -> Unit,
    onRefresh: () -> Unit
) {
    // While the state holds no results, nothing is composed; the function returns before building
    // any UI.
    val results = resultsState.value ?: return
    
    // Keep the codes that match the attempt-status filter and the search query
    val fStatus = results.filter
    // With neither status flag set, status does not narrow the list; with both set, every code
    // also passes, since each code is either attempted or not.
    val showAll = !fStatus.showUnattempted && !fStatus.showAttempted
    val query = fStatus.query
    val filteredResults = results.codes.filter { code ->
        val matchesStatus = showAll ||
                            (fStatus.showUnattempted && !code.isAttempted) ||
                            (fStatus.showAttempted && code.isAttempted)
        // The query match ignores case and checks only the code and desc strings, and an empty
        // query matches all. Example: query "ab" with only showUnattempted set keeps an
        // unattempted code "GCAB12" and drops an attempted one with the same text.
        val matchesQuery = query.isEmpty() || 
                           code.code.contains(query, true) || 
                           code.desc.contains(query, true)
        matchesStatus && matchesQuery
    }

    AppTheme(false) {
        SearchResultsContent(
            results = results,
            currentFilters = fStatus,
            filteredResults = filteredResults,
            onBack = onBack,
            onEditSearch = onEditSearch,
            onToggleFilter = onToggleFilter,
            onSelectLocation = onSelectLocation,
            onRefresh = onRefresh,
            shared = shared
        )
    }
}

@Composable
fun SearchTopBar(
    results: SearchResults,
    onBack: () -> Unit,
    criteria: SearchFilter,
    onQueryChanged: (String) -> Unit,
    onSearchClose: () -> Unit
) {
    // The expanded flag lives only in this bar and survives recomposition through remember;
    // callers hear about closing through onSearchClose but are not told about opening.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // One remembered FocusRequester is shared by the text field and the launched effect below, so
    // the focus request reaches that field.
    val requester = remember { FocusRequester() }
    Crossfade(targetState = expanded, label = "SearchBar") { isExpanded ->
        when (isExpanded) {
            false -> {
                // The title resource follows results.listMode: list_results in list mode,
                // change_search otherwise.
                val label = if (results.listMode) R.string.list_results else R.string.change_search
                ScreenTopBar(
                    label,
                    icon = Icons.Filled.ArrowBack,
                    actions = {
                        IconButton(onClick = { setExpanded(true) }) {
                            Icon(Icons.Filled.Search, null)
                        }
                    },
                    onNavButtonPressed = onBack,
                    showBack = true,
                    overrideText = null
                )
            }
            true -> {
                TopAppBar(
                    title = {
                        Row {
                            showSearchField(requester, focusManager, criteria.query, onQueryChanged)
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            setExpanded(false)
                            onSearchClose()
                        }) {
                            Icon(Icons.Filled.ArrowBack, null)
                        }
                    },
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                )
                // Focus the search field as soon as it is shown
                LaunchedEffect(Unit) {
                    // Keyed on Unit, the effect runs once each time the expanded branch enters
                    // composition, not on every query keystroke.
                    requester.requestFocus()
                }
            }
        }
    }
}

@Composable
fun FilterChips(
    fStatus: SearchFilter,
    hasQuery: Boolean,
    onToggleFoundCheck: () -> Unit,
    onToggleNotFoundCheck: () -> Unit
) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Both chips appear only when hasQuery is true; otherwise the padded Row stays empty.
        if (hasQuery) {
            CheckboxChip(onClick = onToggleFoundCheck, text = stringResource(R.string.cache_found), selected = fStatus.showUnattempted)
            CheckboxChip(onClick = onToggleNotFoundCheck, text = stringResource(R.string.cache_not_found), selected = fStatus.showAttempted)
        }
    }
}

@Composable
fun showCodeItem(
    code: GCCode,
    trackingIds: List<String>,
    showLocation: Boolean,
    onSelect: (GCCode, List<String>) -> Unit
) {
    // A tap anywhere in the item, on the badge or the text, reports the code together with its
    // trackingIds.
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(code, trackingIds) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(if (isTablet()) 0.05f else 0.15f)
            ) {
                // Attempted codes get the theme's error colors; all others get a fixed blue badge
                // with white text.
                val statusBg = if (code.isAttempted) MaterialTheme.colors.error else Color(0xFF0277BD)
                val statusText = if (code.isAttempted) MaterialTheme.colors.onError else Color.White

                CodeBadge(Modifier.align(Alignment.CenterStart), code.code, statusBg, statusText)
            }

            val subtext = if (showLocation) code.location else code.desc
            Text(
                text = subtext,
                modifier = Modifier.padding(end = 16.dp),
                style = MaterialTheme.typography.body1
            )
        }
        // The divider sits inside the clickable column, so it is part of the tap target.
        Divider(color = Color(0xFFBDBDBD))
    }
}

@Composable
fun RowScope.showSearchField(
    requester: FocusRequester,
    focusManager: FocusManager,
    searchQuery: String,
    onQueryChanged: (String) -> Unit
) {
    // The field keeps no text of its own: typed text shows only after the caller passes the new
    // value back in as searchQuery.
    TextField(
        value = searchQuery,
        onValueChange = onQueryChanged,
        modifier = Modifier.weight(1f).focusRequester(requester),
        textStyle = MaterialTheme.typography.h6,
        placeholder = { BasicText("Title, code or description") },
        trailingIcon = { ClearTextIcon(searchQuery, onQueryChanged) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.secondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
