/*
 * A single two-argument callback that runs one of five behaviours picked by an integer code,
 * casting the stored object to the type its branch expects. Code 0 forwards an id and a column to
 * field details. Every other code treats the first argument as the current Composer, renders a
 * composable for the stored object and ignores the second argument.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.talsatro.base.api.models.manifest.ManifestColumn
import app.manifest.FieldDetailsAction
import app.manifest.ManifestViewModel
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

  /**
   * This constructor fixes code 0, the field-details branch, which the manifest screen uses for
   * column clicks.
   */
  constructor(switchFunction4: ManifestViewModel) {
    this.switchFunction4Param = 0
    this.switchFunction4 = switchFunction4
  }

  /**
   * The middle argument is accepted but not stored.
   */
  constructor(switchFunction4: Any, unusedFlags: Int, switchFunction4Param: Int) {
    this.switchFunction4Param = switchFunction4Param
    this.switchFunction4 = switchFunction4
  }

  override fun invoke(p1: Any?, p2: Any?) {
    when (switchFunction4Param) {
      0 -> {
        FieldDetailsAction(this.switchFunction4 as ManifestViewModel)(p1 as Long, p2 as ManifestColumn)
      }
      1 -> {
        val arg = this.switchFunction4 as TrainingOnlyState
        // Each composable branch passes the same changed-flags value.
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
