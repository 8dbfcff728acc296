/*
 * Passes each long it receives straight to the view model's setStopId.
 */
package unnamed

import app.manifest.ManifestViewModel

class SetStopIdFunction(private val viewModel: ManifestViewModel) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    viewModel.setStopId(p1)
  }
}
