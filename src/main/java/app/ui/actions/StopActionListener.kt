package app.ui.actions

import app.ui.compose2.StopInfo

/** What a stop row in the navigator's sheet reports. */
interface StopActionListener {
    fun onStopClicked(stop: StopInfo)
}
