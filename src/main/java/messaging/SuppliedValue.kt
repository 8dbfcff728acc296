/*
 * Wraps one of three zero-argument actions chosen by kind. It can read a list's first visible
 * index, close a menu, or assemble an object from a camera activity's detector options.
 */
package messaging

import B9.b_2
import F9.b_2 as b2Flags
import F9.d_2
import F9.e_2
import F9.i
import J6.p9
import androidx.compose.foundation.lazy.LazyListState
import app.route.menu.StopSortMenuBuilder
import com.talsatro.ui.camera.CameraActivity
import java.util.concurrent.Executor
import z9.h_2

class SuppliedValue(
    private val source: Any,
    private val kind: Int,
) : () -> Any {
    /**
     * Any kind other than 0 or 1 takes the camera branch, and a source of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (source as LazyListState).firstVisibleItemIndex
        1 -> {
            (source as StopSortMenuBuilder).showMenu.value = false
            // Returns Unit because the function type requires a non-null result.
            Unit
        }
        else -> {
            val host = source as CameraActivity
            val options = host.detectorOptions
            val scannerOptions = b_2(options.a)
            val barcodeClient = h_2.c().a(d_2::class.java)
            val impl = barcodeClient.a.d(scannerOptions) as i
            e_2(scannerOptions, impl, barcodeClient.b.a.get() as Executor, p9.k(
                if (b2Flags.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
            ))
        }
    }
}
