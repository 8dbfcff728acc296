/*
 * Shows a modal nav button that runs BottomSheetEffect on the sheet in the given scope, then draws
 * the caller's content with the header and the sheet.
 */
package app.maps2

import androidx.compose.runtime.Composable
import app.bottomsheet.l0_2
import K0.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ModalNavButton
import p0.q_2
import Y1.f_2

@Composable
fun q_2.BottomSheetScaffoldContent(
    expanded: Boolean,
    sheet: l0_2,
    locked: Boolean,
    content: @Composable q_2.(r0_2<f_2>, l0_2) -> Unit,
    header: r0_2<f_2>,
    scope: CoroutineScope
) {
    // The close button shows only when the sheet is expanded, sheet.d() holds and the sheet is not
    // locked.
    val b = expanded && sheet.d() && !locked
    ModalNavButton(
        onClick = {
            scope.launch {
                BottomSheetEffect(sheet).run()
            }
        },
        showCloseButton = b
    )
    content(this, header, sheet)
}
