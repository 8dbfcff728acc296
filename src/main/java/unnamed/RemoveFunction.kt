/*
 * Forwards each long it receives to the manifest view model's remove.
 */
package unnamed

import app.manifest.ManifestViewModel

class RemoveFunction(private val viewModel: ManifestViewModel) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    viewModel.remove(p1)
  }
}
