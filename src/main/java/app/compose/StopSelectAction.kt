package app.compose

import app.mainviewmodel.MainViewModel
import app.ui.compose2.StopDisplay

/** A stop tapped on the dashboard (DialogLambda type 0): selects it by id on the MainViewModel. */
internal class StopSelectAction(private val mainViewModel: MainViewModel) : (StopDisplay) -> Unit {
    override fun invoke(stopDisplay: StopDisplay) {
        mainViewModel.selectStop(stopDisplay.stopId)
    }
}
