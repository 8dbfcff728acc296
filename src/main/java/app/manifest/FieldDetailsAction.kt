package app.manifest

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import com.talsatro.base.api.models.manifest.ManifestColumn

/**
 * A tapped manifest cell (renderCell's notes and instructions chips): its full text in a dialog.
 * The first commit's ManifestScreenLambda, kind 0, calls it.
 */
class FieldDetailsAction(private val viewModel: ManifestViewModel) : (Long, ManifestColumn) -> Unit {

  override fun invoke(p1: Long, p2: ManifestColumn) {
    // Shows the full text of a manifest cell in a dialog
    val arg = viewModel
    // For this body p1 must be a Long item id and p2 a ManifestColumn, or the casts throw.
    val firstNonNull = p1
    val column = p2
    run {
      // Nothing is shown if the state is null, its items are null, or no item has that id.
      val stateValue = arg.state.value
      if (stateValue != null) {
        val source = stateValue.manifestItems
        if (source != null) {
          val held = source.firstOrNull { it.id == firstNonNull }
          if (held != null) {
            val pair = when (column) {
              ManifestColumn.STOP_TYPE -> 2131886615 to held.stopType.name
              // Null notes and instructions become an empty message.
              ManifestColumn.NOTES -> 2131886642 to (held.notes ?: "")
              ManifestColumn.INSTRUCTIONS -> 2131886623 to (held.instructions ?: "")
              else -> null to null
            }
            val dialog = DialogBuilder(
              titleRes = pair.first,
              message = pair.second,
              buttons = listOf(DialogButtonBuilder(2131886153)),
            )
            arg.progressState.value = dialog
          }
        }
      }
    }
  }
}
