/*
 * Runs one of seven actions chosen by kind on an untyped target, which must be of the type that
 * case casts to. Kinds 0 and 5 return a value, the first visible list index or whether a swipe
 * anchor is set, and the others perform a side effect and return Unit.
 */
package unnamed

import app.mainviewmodel.MainViewModel
import app.ui.map.openAppSettings
import analytics.CompositeAnalyticsTracker
import com.talsatro.base.api.models.manifest.ManifestColumn
import app.parkingspots.requireParkingSpots
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import routes.ImageLoaderBuilder
import swipe.SwipeState

class NavigationAction(private val target: Any, private val kind: Int) :
    () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> (target as LazyListState).firstVisibleItemIndex
      1 -> {
        openAppSettings(target as MainViewModel)
        Unit
      }
      2 -> {
        ChecklistToggleAction(target as CompositeAnalyticsTracker).invoke()
        Unit
      }
      3 -> {
        (target as (ManifestColumn, String?) -> Unit).invoke(ManifestColumn.CLASSIFICATION, "1")
        Unit
      }
      4 -> {
        (target as MutableState<Boolean>).value = false
        Unit
      }
      // True once the swipe state has settled on an anchor, false while the anchor is null.
      5 -> (target as SwipeState).anchor != null
      else -> {
        requireParkingSpots((target as ImageLoaderBuilder))
        Unit
      }
    }
  }
}
