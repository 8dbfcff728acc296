/*
 * Kind 0 moves the changed stops to the top of the manifest and refreshes it; any other kind runs
 * the view model's back handling.
 */
package unnamed

import app.manifest.ManifestViewModel

class SwitchAction(private val viewModel: ManifestViewModel, private val kind: Int) :
    () -> Unit{
  override fun invoke() {
    when(kind){
      0 -> with(viewModel){
        messageBus.logNamedEvent("manifest_moved_stops_to_top")
        val changedItems = manifestItems.filter { it.stopKey in changedStopIds }
        // The filter keeps list order, so removing and then inserting at index 0 keeps the moved
        // stops in their order: A, B, C with A and C changed becomes A, C, B.
        manifestItems.removeAll(changedItems)
        manifestItems.addAll(0, changedItems)
        applySelection()
        clearSelection()
        refreshItems(false)
      }
      else -> viewModel.onBackPressed()
    }
  }
}
