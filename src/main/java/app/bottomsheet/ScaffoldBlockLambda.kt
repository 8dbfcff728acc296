/*
 * One callback class serves three roles, chosen by kind: 0 handles top bar layout coordinates, 1
 * converts a pixel height to Dp, and any other value adds dialog rows to a lazy list. The captured
 * and callback fields are typed Any? and cast per branch. The caller must therefore pair each kind
 * with matching objects, or invoke throws ClassCastException.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui.compose2.DialogBuilder
import app.common.DialogItemContentType
import app.common.DialogListItem
import app.lambdas.KeyLambdas

/**
 * Three callbacks sharing one class; [kind] selects which body runs.
 */
class ScaffoldBlockLambda(
    private val kind: Int,
    private val captured: Any?,
    private val callback: Any?
) : (Any?) -> Unit{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // Stores the measured top bar height and reports it.
                val coordinates = input as LayoutCoordinates
                val topBarHeight = captured as MutableIntState
                topBarHeight.intValue = coordinates.size.height
                (callback as (Int) -> Unit)(coordinates.size.height)
            }
            1 -> {
                // Converts a pixel height to Dp before reporting it.
                val height = input as Int
                val localDensity = captured as Density
                val onHeightChanged = callback as (Dp) -> Unit
                // With a density of 2.0, a height of 300 px becomes 150.dp.
                val heightDp = with(localDensity) { height.toDp() }
                onHeightChanged(heightDp)
            }
            else -> {
                // Any kind other than 0 or 1 lands here; each dialog item gets a key from itemKey,
                // a content type derived from the item, and a row from DialogListItem.
                val scope = input as LazyListScope
                val items = captured as List<*>
                val dialog = callback as DialogBuilder
                val itemKey = KeyLambdas(4)
                scope.items(
                    count = items.size,
                    key = { index -> itemKey(items[index]) },
                    contentType = { index -> DialogItemContentType(items[index]) },
                    itemContent = DialogListItem(items, dialog)
                )
            }
        }
    }
}
