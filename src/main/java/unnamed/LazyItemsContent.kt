/*
 * Renders the list item at one index. It folds the results for scope and index into the flags, and
 * then, when E allows, takes one of two paths. It can wrap the item in a ReorderableItemContent
 * and hand it to E0_2.a with shape, color and index. Otherwise it renders the item directly
 * through AlriLioRepo.renderElevatedCell as not dragging. The Boolean dragState picks the path,
 * and every other field passes through unchanged.
 */
package unnamed

import K0.k_2
import S0.b_2
import S0.c_2
import V0.t_2
import androidx.compose.ui.e_2
import app.manifest.E0_2
import mb.l_2
import r0.f_2
import timecard.MenuActions

class LazyItemsContent(
    val itemContent: List<*>,
    val dragState: Boolean,
    val shape: l_2,
    val color: MenuActions,
    val locationOnScreen: Function3<Any?, k_2, Int, e_2>,
    val getActivityZone: PreviousWorkedShiftRepository,
    val contentColor: b_2,
    val paddingValues: t_2<Any?>,
    val key: Function1<Any?, Int>,
    val subComposeLayout: e_2,
    val state: b_2,
    val scrollBar: Float
) : Function4<f_2, Int, k_2, Int, Unit> {
    override fun invoke(scope: f_2, index: Int, composer: k_2, flags: Int) {
        // Records which of scope and index changed since the last composition
        var changed = if ((flags and 6) == 0) {
            (if (composer.M(scope)) 4 else 2) or flags
        } else {
            flags
        }
        // Likewise, i's result adds 32 or 16, but only when the caller set nothing in bits 0x30.
        if ((flags and 0x30) == 0) {
            changed = changed or if (composer.i(index)) 32 else 16
        }
        // The second argument is false only when bits 0x93 equal 146; for example, flags of 128
        // with results 2 and 16 give 146. The low bit is passed as it is.
        if (composer.E(changed and 1, (changed and 0x93) != 146)) {
            // index must lie within itemContent's bounds, or the get throws.
            val item = itemContent[index]
            // Keeps bits 1 through 6, which hold the scope and index results.
            val argumentFlags = changed and 0x7e
            composer.N(1424664526)
            if (dragState) {
                composer.N(1424664680)
                val content = c_2.c(
                    -785652707,
                    ReorderableItemContent(
                        item,
                        locationOnScreen,
                        getActivityZone,
                        contentColor,
                        paddingValues,
                        key,
                        subComposeLayout,
                        state,
                        scrollBar
                    ),
                    composer
                )
                // Scope bits stay in 0xe, and index bits shift left by 9 into 0xe000, so 32
                // becomes 0x4000; the other constants are passed as they are.
                E0_2.a(
                    scope,
                    shape,
                    color,
                    index,
                    content,
                    composer,
                    (changed and 0xe) or 0x180000 or ((argumentFlags shl 9) and 0xe000),
                    20
                )
                composer.F()
            } else {
                composer.N(1425346835)
                // This path passes false for the dragging argument and fixed flags of 48 rather
                // than the computed ones.
                AlriLioRepo.renderElevatedCell(
                    item,
                    false,
                    locationOnScreen,
                    getActivityZone,
                    contentColor,
                    paddingValues,
                    key,
                    subComposeLayout,
                    state,
                    scrollBar,
                    composer,
                    48
                )
                composer.F()
            }
            // Pairs with the N call made before the branch; each branch ends its own N with F
            // first.
            composer.F()
        } else {
            // Runs when E returns false, so the item is neither read nor rendered.
            composer.z()
        }
    }
}
