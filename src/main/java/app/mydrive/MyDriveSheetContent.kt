/*
 * Holds every value and callback the sheet needs and draws them as a full-size column, with the
 * search field above the stop list. The title, count and search callbacks go only to the field.
 * The list state, stop data and selection callbacks go only to the list, so the class does nothing
 * but route them.
 */
package app.mydrive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState

class MyDriveSheetContent(
    private val modifier: PaddingValues,
    private val title: String,
    private val count: Int?,
    private val onBackClick: () -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val onClear: () -> Unit,
    private val onDismiss: () -> Unit,
    private val sheetState: LazyListState,
    private val stopsData: StopDisplayListState,
    private val onStopSelected: (StopDisplay) -> Unit,
    private val onSelected: (Long) -> Unit,
    private val onToSelected: (Long) -> Unit,
    private val onTimeSelected: (Long) -> Unit,
) {
    @Composable
    fun Content() {
        // The background is applied before the PaddingValues held in modifier, so the background
        // color also covers the padded area while both children are inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background, RectangleShape)
                .padding(modifier),
        ) {
            showSearchField(title, count, onBackClick, onQueryChanged, onSearch, onClear, onDismiss)
            showStopList(sheetState, stopsData, onStopSelected, onSelected, onToSelected, onTimeSelected)
        }
    }
}
