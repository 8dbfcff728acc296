package app.actions

import app.managers.MyDriveManager

/** Actions on My Drive's state manager; [kind] 2 (a tap on the map) puts the drive state back to its default. */
class ManagerActions(val manager: MyDriveManager, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> manager.resetState()
        }
    }
}
