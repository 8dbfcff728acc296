/*
 * Rejects every bottom-sheet state change when expanded is true, otherwise accepts all.
 */
package managermap

import androidx.compose.material.BottomSheetValue as m0

class ExpandedFilter(val expanded: Boolean) : Function1<m0, Boolean> {

    override fun invoke(it: m0): Boolean {
        return expanded.not()
    }
}
