package app.ui.map

import app.mainviewmodel.MainViewModel

/** The start-work banner's action (StopsSelectionAction index 2). */
fun startWorkPressed(vm: MainViewModel) {
    // The location service is started before startWork is launched on IO.
    vm.foregroundLocationManager.startServiceIfNeeded("Start work pressed")
    vm.launchIo {
        vm.startWork(false)
    }
}
