package app.navigation.ui

/** What the directions list (renderManeuverList, renderManeuverPanel) reports: its back arrow or back press closes it. */
interface StopSelectionListener {
    fun onClose()
}
