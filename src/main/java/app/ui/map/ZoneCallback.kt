/*
 * Wraps one of several zero-argument UI actions in a single function object, where the integer
 * kind given at construction picks, on each invoke, which action runs and what type target is cast
 * to. Kinds 0, 1, 3 and 4 perform a side effect and return Unit. Kind 2 returns null or a pair
 * built from a URI fragment, and any other kind returns the call's result on the list's first
 * element. A target that does not match its kind fails with a cast exception only when invoked.
 */
package app.ui.map

import android.net.Uri
import com.talsatro.ui.BaseViewModel
import app.mydrive.MyDriveViewModel
import app.ui.compose2.DialogState
import kotlinx.coroutines.flow.MutableStateFlow

class ZoneCallback(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val uiInitialized = target as MutableStateFlow<Boolean>
        uiInitialized.value = true
        Unit
      }
      1 -> {
        openAppSettings(target as BaseViewModel)
        Unit
      }
      2 -> {
        val uriPattern = (target as f3.C_2).a
        val uri = Uri.parse(uriPattern)
        // A pattern with no fragment yields null instead of an empty pair.
        if (uri.fragment == null) {
          null
        } else {
          val args = ArrayList<String>()
          val fragment = Uri.parse(uriPattern).fragment
          val builder = StringBuilder()
          // Fills the argument names and the pattern from the URI fragment
          f3.C_2.a(fragment!!, args, builder)
          Pair(args, builder.toString())
        }
      }
      3 -> {
        val viewModel = target as MyDriveViewModel
        timber.log.Timber.d("transferSelectedStopsPressed()")
        viewModel.analytics().track("zoning_transfer_stops_inside_zone")
        viewModel.transferStops(viewModel.selectedStops())
        Unit
      }
      4 -> {
        val dialogState = target as DialogState
        dialogState.visible.value = false
        Unit
      }
      else -> ((target as ArrayList<*>)[0] as Jc.o_2).k()
    }
  }
}
