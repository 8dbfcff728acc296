package app.ui2

import app.mydrive.MyDriveViewModel

/** Actions of My Drive's view model on a stop id; [kind] 1 (a tap on a stop's marker) opens that stop. */
class ViewModelActions(val viewModel: MyDriveViewModel, val kind: Int) : (Long) -> Unit {
    override fun invoke(stopId: Long) {
        when (kind) {
            1 -> viewModel.openStop(stopId)
        }
    }
}
