package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.talsatro.base.api.models.manifest.ManifestColumn
import manifest.ManifestViewModel
import ui.maps.annotations.FilterStateHolder
import mapfilters.MapFilterChips
import nav.AppNavHost
import training.TrainingOnlyScreen
import app.dalnotro.TrainingOnlyState
import ui.AppDialog
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder

/**
 * Two-argument callbacks; [switchFunction4Param] selects the body and
 * [switchFunction4] is the object it works on.
 */
class ManifestScreenLambda : (Any?, Any?) -> Unit {

  val switchFunction4Param: Int
  val switchFunction4: Any

  constructor(switchFunction4: ManifestViewModel) {
    this.switchFunction4Param = 0
    this.switchFunction4 = switchFunction4
  }

  /**
   * unusedFlags is ignored. Any selector other than 0 to 3 falls through to the filter chips body.
   */
  constructor(switchFunction4: Any, unusedFlags: Int, switchFunction4Param: Int) {
    this.switchFunction4Param = switchFunction4Param
    this.switchFunction4 = switchFunction4
  }

  override fun invoke(p1: Any?, p2: Any?) {
    when (switchFunction4Param) {
      0 -> {
        // Shows the full text of a manifest cell in a dialog
        val arg = this.switchFunction4 as ManifestViewModel
        // For this body p1 must be a Long item id and p2 a ManifestColumn, or the casts throw.
        val firstNonNull = p1 as Long
        val column = p2 as ManifestColumn
        run {
          // Nothing is shown if the state is null, its items are null, or no item has that id.
          val stateValue = arg.editClassificationState.value
          if (stateValue != null) {
            val source = stateValue.manifestItems
            if (source != null) {
              val held = source.firstOrNull { it.id == firstNonNull }
              if (held != null) {
                val pair = when (column) {
                  ManifestColumn.STOP_TYPE -> 2131886615 to arg.getStopName(held.stopType)
                  // Null notes and instructions become an empty message.
                  ManifestColumn.NOTES -> 2131886642 to (held.notes ?: "")
                  ManifestColumn.INSTRUCTIONS -> 2131886623 to (held.instructions ?: "")
                  else -> null to null
                }
                val dialog = DialogBuilder(
                  titleResId = pair.first,
                  message = pair.second,
                  buttons = listOf(DialogButtonBuilder(2131886153)),
                )
                arg.progressState.value = dialog
              }
            }
          }
        }
      }
      1 -> {
        val arg = this.switchFunction4 as TrainingOnlyState
        // Bodies 1 to 4 expect p1 to be the Composer and ignore p2.
        TrainingOnlyScreen(arg, p1 as Composer, updateChangedFlags(9))
      }
      2 -> {
        val arg = this.switchFunction4 as NavHostController
        AppNavHost(arg, p1 as Composer, updateChangedFlags(9))
      }
      3 -> {
        val arg = this.switchFunction4 as DialogBuilder
        AppDialog(arg, p1 as Composer, updateChangedFlags(9))
      }
      else -> {
        val arg = this.switchFunction4 as FilterStateHolder
        MapFilterChips(arg, p1 as Composer, updateChangedFlags(9))
      }
    }
  }
}
