package app.mainviewmodel

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction

/** Branch 0 of [OfflineMapsLambda], in its own file: the dialog that offers the offline maps download. */
class OfflineMapsOffer(private val owner: MainViewModel) : (DialogBuilder) -> Unit {
    override fun invoke(p1: DialogBuilder) {
        p1.titleRes = 2131886309
        p1.messageRes = 2131886306
        val buttons = ArrayList<DialogButtonBuilder>()
        buttons.addPositiveAction(2131886305, owner::onOfflineMapsDownload)
        buttons.addNegativeAction(2131886307, owner::onOfflineMapsLater)
        p1.buttons = buttons
    }
}
