/*
 * Hands each long it receives to the view model's onTimeOff.
 */
package unnamed

import app.manifest.ManifestViewModel

class TimeOffFunction(private val viewModel: ManifestViewModel) : (Long) -> Unit {
  override fun invoke(p1: Long) {
    viewModel.onTimeOff(p1)
  }
}
