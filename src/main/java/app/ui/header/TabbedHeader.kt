package app.ui.header

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The index of the tab that [TabbedHeader] shows as selected, read by [HeaderTabs]. */
private val LocalSelectedTab = compositionLocalOf { 0 }

/**
 * Header of a full-screen panel: a close button and a row of [tabs], the one at
 * [selectedTabIndex] marked. With no tabs only the close button shows.
 */
@Composable
fun TabbedHeader(selectedTabIndex: Int, tabs: @Composable () -> Unit, onCloseClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
        CompositionLocalProvider(LocalSelectedTab provides selectedTabIndex) {
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex,
                indicator = { positions ->
                    positions.getOrNull(selectedTabIndex)?.let {
                        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(it))
                    }
                },
                tabs = tabs
            )
        }
    }
}

/** One tab per entry of [tabTitles]; a click hands the entry's key to [onTabSelected]. */
@Composable
fun HeaderTabs(tabTitles: Map<Int, String>, onTabSelected: (Int) -> Unit) {
    val selected = LocalSelectedTab.current
    tabTitles.entries.forEachIndexed { index, (id, title) ->
        Tab(selected = index == selected, onClick = { onTabSelected(id) }, text = { Text(title) })
    }
}
