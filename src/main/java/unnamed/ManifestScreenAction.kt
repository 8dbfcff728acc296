/*
 * One no-argument callback that runs one of seven behaviours picked by an integer code, casting
 * the stored object to the type its branch expects. A code paired with the wrong object fails with
 * a ClassCastException only when the callback is invoked. Branches 1, 2 and 4 return a value (two
 * Booleans and a resolved item). The others run side effects, such as clearing a popup, undoing a
 * zone, navigating or resetting a filter, and return Unit, so each caller must know which result
 * its code gives.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import manifest.ManifestViewModel
import ui.maps.annotations.AnnotationFilterConfig
import nav.AppDestination
import parkingspots.navigateToParkingSpots
import planning.ZoningViewModel
import results.ResultItem

/**
 * No-argument callbacks; [onSuccessParam] selects the body and
 * [onSuccess] is the object it works on.
 */
class ManifestScreenAction(
  onSuccess: Any,
  onSuccessParam: Int
) : () -> Any {

  val onSuccess = onSuccess
  val onSuccessParam = onSuccessParam

  override fun invoke(): Any {
    when (onSuccessParam) {
      0 -> {
        val arg = this.onSuccess as ManifestViewModel
        val uiState = arg.editClassificationState
        // Acts only while an edit state exists, and the copy clears just the popup.
        if (uiState.value != null) {
          uiState.update { current -> current?.copy(popup = null) }
        }
        return Unit
      }
      1 -> {
        val arg = this.onSuccess as AppDestination
        val route = arg.route
        // Gives true only for a non-null route that matches the shared pattern.
        return route != null && AppDestination.routePattern.matches(route)
      }
      2 -> {
        val arg = this.onSuccess as LazyListState
        return arg.firstVisibleItemIndex > 0
      }
      3 -> {
        val arg = this.onSuccess as ZoningViewModel
        arg.analytics().logEvent("zoning_undo_last_zone")
        val indexNumber = arg.zonesLock
        // Removal happens under the zone lock, and the finally block releases it even if removal
        // throws; the redraw runs after the lock is released.
        indexNumber.lock()
        try {
          // Drops the most recently added zone, if any
          val num = arg.zones
          val num1 = num.size - 1
          if (!num.isEmpty()) {
            num.removeAt(num1)
          }
        } finally {
          indexNumber.unlock()
        }
        arg.redrawZones()
        return Unit
      }
      4 -> {
        // Only the first list element is resolved, so an empty list throws.
        return ((this.onSuccess as List<*>)[0] as ResultItem).resolve()
      }
      5 -> {
        val arg = this.onSuccess as NavHostController
        navigateToParkingSpots(arg)
        return Unit
      }
      else -> {
        // Every code other than 0 to 5, including negative codes, lands here.
        val arg = this.onSuccess as (AnnotationFilterConfig) -> Unit
        arg(AnnotationFilterConfig(0))
        return Unit
      }
    }
  }
}
