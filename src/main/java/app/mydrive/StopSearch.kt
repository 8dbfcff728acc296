/*
 * Compose UI for searching and listing stops: a search bar with a back button, a query field and
 * animated filter chips, a lazy stop list, and a themed sheet. The functions keep no state of
 * their own. Query, selection count, display and scroll state come in as parameters, and every
 * user action leaves through a callback. showStopSheet wraps its inputs in AppTheme and passes
 * them all on to MyDriveSheetContent.
 */
package app.mydrive

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface as Surface2
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults

@Composable
fun showSearchField(
  query: String,
  selectedCount: Int?,
  onBackClick: () -> Unit,
  onQueryChanged: (String) -> Unit,
  onFilterClick: () -> Unit,
  onMoreClick: () -> Unit,
  onClearClick: () -> Unit
) {
  // Padding is set on start, top and end only, so the bar sits inset from the sides and top with
  // nothing added below it.
  Surface2(
    modifier = Modifier
      .padding(start = 16.dp, top = 16.dp, end = 16.dp)
      .searchBarSurface(),
    content = {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        IconButton(
          onClick = onBackClick,
          modifier = Modifier,
          content = ToolbarIcons.backIcon
        )
        // weight(1f) lets the field take whatever width the back button and chips leave. The
        // transparent background and indicator colours let the surface show through with no
        // underline.
        TextField(
          value = query,
          onValueChange = onQueryChanged,
          modifier = Modifier
            .weight(1f)
            .padding(vertical = 4.dp),
          textStyle = MaterialTheme.typography.body1,
          placeholder = ToolbarIcons.labelText,
          singleLine = true,
          colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.onSurface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
          )
        )
        // The chip row cross-fades when the query goes from empty to non-empty or back.
        // selectedCount is passed only while text is present: an empty query gives null, and a
        // query of "ab" gives the count.
        Crossfade(
          targetState = query.isNotEmpty(),
          label = "Crossfade",
          content = {
            StopFilterChipRow(
              selectedCount = if (it) selectedCount else null,
              onFilterClick = onFilterClick,
              onMoreClick = onMoreClick,
              onClearClick = onClearClick
            )(it)
          }
        )
      }
    }
  )
}

@Composable
internal fun showStopList(
  listState: LazyListState,
  stopDisplayState: StopDisplayListState,
  onStopSelected: (StopDisplay) -> Unit,
  onRemoveStop: (Long) -> Unit,
  onStopSelectedId: (Long) -> Unit,
  onScrollToStop: (Long) -> Unit
) {
  // Row content comes from StopListContent2, which gets the display state and the four callbacks.
  // listState is passed through so callers can observe or drive scrolling.
  LazyColumn(
    state = listState,
    content = StopListContent2(
      stopDisplayState = stopDisplayState,
      onStopSelected,
      onRemoveStop,
      onStopSelectedId,
      onScrollToStop
    )
  )
}

@Composable
fun showStopSheet(
  stopDisplayState: StopDisplayListState,
  listState: LazyListState,
  contentPadding: PaddingValues,
  title: String,
  count: Int?,
  onQueryChanged: (String) -> Unit,
  onBackClick: () -> Unit,
  onClear: () -> Unit,
  onSearch: () -> Unit,
  onResetFilter: () -> Unit,
  onStopSelected: (StopDisplay) -> Unit,
  onTimeSelected: (Long) -> Unit,
  onStopSelectedId: (Long) -> Unit,
  onScrollToStop: (Long) -> Unit
) {
  // The false argument goes to AppTheme unchanged. Content builds a MyDriveSheetContent on each
  // composition and calls its Content().
  AppTheme(
    false,
    // The search bar's back, filter chip, sort and clear buttons take onClear, onSearch, onResetFilter and onBackClick
    // (the stop list screen passes back, filter, sort and clear-search in those places).
    content = { MyDriveSheetContent(contentPadding, title, count, onClear, onQueryChanged, onSearch, onResetFilter, onBackClick, listState, stopDisplayState, onStopSelected, onTimeSelected, onStopSelectedId, onScrollToStop).Content() }
  )
}
