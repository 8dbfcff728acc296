/*
 * Runs one of three click behaviours chosen by kind, casting its two untyped arguments by
 * position: 0 clears the signature bitmap and bumps a counter, 1 opens a stop's instructions, and
 * any other kind shows a bottom sheet. The casts are unchecked, so arguments that don't match the
 * kind fail with ClassCastException on click.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talsatro.base.api.models.manifest.ManifestColumn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action selected by [kind]: clears the signature, opens a stop's instructions,
 * or launches a sheet action in the compose scope.
 */
class ClearOrStopAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val bitmapState = first as MutableState<Bitmap?>
                val clearCount = second as MutableIntState
                // The bitmap is recycled before nulling, while the reference is still held; the
                // counter changes even when the bitmap was already null.
                bitmapState.value?.recycle()
                bitmapState.value = null
                clearCount.intValue = clearCount.value + 1
            }
            1 -> {
                val onShowFieldDetailsClick = first as (Any?, ManifestColumn) -> Unit
                val stop = second as StopDisplay
                onShowFieldDetailsClick.invoke(stop.item, ManifestColumn.INSTRUCTIONS)
            }
            else -> {
                val composeScope = first as CoroutineScope
                val sheetState = second as ModalBottomSheetState
                // show() suspends, so it runs in a coroutine launched on the given scope.
                composeScope.launch { sheetState.show() }
            }
        }
    }
}
