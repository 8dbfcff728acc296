/*
 * Models a bottom sheet that steps through a fixed list of anchor values, and lays it out under
 * the main content. NavSheetState keeps the current value as Compose state, so reading it
 * recomposes readers when it changes. Its expand and toggle pick the next anchor by index, and its
 * private move accepts only anchors that confirmValueChange approves. NavSheetScaffoldState wraps
 * one sheet state and is remembered per state instance; NavSheetScaffold stacks content above the
 * sheet content.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The navigator's bottom sheet: a panel under the map that steps through [NavSheetValue]s. */
enum class NavSheetValue { Collapsed, Expanded, FullyExpanded }

/** The values the sheet steps through, in order. */
val DefaultSheetAnchors: List<NavSheetValue> = NavSheetValue.values().toList()

class NavSheetState(
    initialValue: NavSheetValue,
    private val anchors: List<NavSheetValue>,
    private val confirmValueChange: (NavSheetValue) -> Boolean,
) {
    var currentValue by mutableStateOf(initialValue)
        private set

    // Both Expanded and FullyExpanded count as expanded.
    val isExpanded: Boolean get() = currentValue != NavSheetValue.Collapsed
    val isFullyExpanded: Boolean get() = currentValue == NavSheetValue.FullyExpanded

    private fun moveTo(value: NavSheetValue) {
        // A value outside the anchors, or one refused by confirmValueChange, leaves currentValue
        // as it was.
        if (value in anchors && confirmValueChange(value)) currentValue = value
    }

    /** One step up; from the top anchor it stays. */
    suspend fun expand() {
        // indexOf gives -1 for a current value that is not an anchor, so next is 0 and the first
        // anchor is tried; with the default anchors, Expanded at index 1 gives 2, FullyExpanded.
        val next = anchors.indexOf(currentValue) + 1
        if (next < anchors.size) moveTo(anchors[next])
    }

    /** One step up, or back to the first anchor from the top one. */
    suspend fun toggle() {
        val next = anchors.indexOf(currentValue) + 1
        // With the default anchors, FullyExpanded at index 2 gives 3, equal to the size, so the
        // sheet wraps back to Collapsed.
        moveTo(if (next < anchors.size) anchors[next] else anchors.first())
    }
}

class NavSheetScaffoldState(val sheetState: NavSheetState)

@Composable
fun rememberNavSheetScaffoldState(sheetState: NavSheetState): NavSheetScaffoldState =
    remember(sheetState) { NavSheetScaffoldState(sheetState) }

@Composable
fun NavSheetScaffold(
    scaffoldState: NavSheetScaffoldState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the content all the height the sheet surface leaves over.
        Box(modifier = Modifier.weight(1f)) { content() }
        Surface(elevation = 8.dp, color = MaterialTheme.colors.surface) {
            Column { sheetContent() }
        }
    }
}
