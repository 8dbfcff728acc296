/*
 * Action chosen by KEY_ACTION: 0 logs the deactivation and sets zoning for the current zone with
 * the pan flag flipped, while any other value shows the panel.
 */
package app.mydrive

class ZoningToggleAction(private val KEY_ACTION: Int, private val owner: MyDriveViewModel) : () -> Unit {
    override fun invoke() {
        when (KEY_ACTION) {
            0 -> {
                owner.analytics().logEvent("zoning_deactivated")
                owner.setZoning(owner.zoneProvider().currentZone(), !owner.mapHandler.displayState.value.panEnabled)
            }
            else -> owner.setPanelVisible(true)
        }
    }
}
