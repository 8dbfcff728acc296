/*
 * Callable that forwards an invocation to the view model's back-press handler.
 */
package unnamed

import manifest.ManifestViewModel

class ViewModelInvoker(val viewModel: ManifestViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.onBackPressed()
  }
}
