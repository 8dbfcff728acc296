/*
 * Holds seven one-argument callbacks picked by kind, each casting the captured target and the
 * argument to the types its case needs, so kind, target and argument must match or a
 * ClassCastException is thrown. Kind 0 toggles a stop's changed state and copies the result into
 * that stop's completed flag, kind 1 wraps a bitmap state in a disposable, and kind 4 fills a
 * log-out confirmation dialog. Kind 5 moves a graphics layer with a swipe, while kinds 2, 3 and
 * the fallback receive a dialog builder and call into their view model.
 */
package unnamed

import android.graphics.Bitmap
import app.api2.toggle
import app.mainviewmodel.MainViewModel
import app.mainviewmodel.StartWorkPressedAction
import app.manifest.ManifestViewModel
import app.mydrive.EditStopViewModel
import app.mydrive.MyDriveViewModel
import app.nav.BundleCallbacks
import app.navigation.ui.MyNavigatorViewModel
import app.ui.compose.BitmapDisposable
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import com.talsatro.R
import graphics.GraphicsLayerScope
import runtime.CompositionContext
import runtime.MutableState
import swipe.SwipeState

class SwitchFunction1(private val target: Any, private val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val stopId: Long = p1 as Long
        val vm = target as ManifestViewModel
        vm.changedStopIds.toggle(stopId)
        // The completed flag is read after the toggle, so it reflects the set's membership after
        // the change.
        val index = vm.manifestItems.indexOfFirst { it.stopId == stopId }
        // A stop ID with no matching item skips the update, but the items are still refreshed.
        if (index >= 0) {
          // The element is replaced with a copy instead of being changed in place.
          vm.manifestItems[index] = vm.manifestItems[index].copy(stopCompleted = stopId in vm.changedStopIds)
        }
        vm.refreshItems(false)
        Unit
      }
      1 -> {
        val composition = p1 as CompositionContext
        val bitmapState = target as MutableState<Bitmap?>
        // The disposable built around the bitmap state is returned as the callback's result.
        BitmapDisposable(bitmapState)
      }
      2 -> {
        val getDialog = p1 as DialogBuilder
        val vm = target as MainViewModel
        vm.launchIo(StartWorkPressedAction(vm, null, true))
        Unit
      }
      3 -> {
        val getDialog = p1 as DialogBuilder
        val vm = target as EditStopViewModel
        vm.onBackPressed(true)
        Unit
      }
      4 -> {
        val getDialog = p1 as DialogBuilder
        val vm = target as MyDriveViewModel
        getDialog.titleRes = R.string.log_out_title
        getDialog.messageRes = R.string.log_out_message
        // A fresh list replaces any earlier buttons, with the default negative action added before
        // the positive one wired to BundleCallbacks.
        getDialog.buttons = mutableListOf<DialogButtonBuilder>().apply {
          addDefaultNegativeAction(R.string.no, this)
          addPositiveAction(R.string.yes, BundleCallbacks(vm, 2), this)
        }
        Unit
      }
      5 -> {
        val graphicsLayer = p1 as GraphicsLayerScope
        val swipeState = target as SwipeState
        val offset = swipeState.offset
        // The packed offset holds x in the high and y in the low 32 bits.
        graphicsLayer.apply {
          // A packed value of 0x3F800000_40000000 gives translationX 1.0 and translationY 2.0;
          // when no drag is in progress, both are reset to 0.
          translationX = if (swipeState.isDragging) Float.fromBits((offset.packedValue shr 32).toInt()) else 0f
          translationY = if (swipeState.isDragging) Float.fromBits((offset.packedValue and 0xffffffffL).toInt()) else 0f
        }
        Unit
      }
      else -> {
        val getDialog = p1 as DialogBuilder
        val vm = target as MyNavigatorViewModel
        // trySend sends without suspending, so this non-coroutine callback can use it.
        vm.eventChannel.trySend(Unit)
        Unit
      }
    }
  }
}
