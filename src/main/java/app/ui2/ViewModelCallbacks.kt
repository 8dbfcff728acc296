package app.ui2

import app.mydrive.MyDriveViewModel

/** Callbacks of My Drive's view model; [kind] 2 closes the banner above the map controls. */
class ViewModelCallbacks(val viewModel: MyDriveViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.banner.value = viewModel.banner.value?.copy(visible = false)
        }
    }
}
