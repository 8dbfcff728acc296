package app.inspection

import app.mainviewmodel.MainViewModel
import com.talsatro.base.api.models.dvir.DVIRType

/**
 * MainViewModel.completeDVIRPressed (CompleteDvirFunction type 0): the prompt for the inspection
 * of [type]; every non-PRE value shows the dialog tagged with DVIRType.POST.
 */
fun showDvirRequired(presenter: MainViewModel, type: DVIRType) {
    when (type) {
        DVIRType.PRE -> {
            presenter.showDialog(presenter.getStringRes(2131886383), dismissible = true)
        }
        else -> {
            presenter.showDialog(
                presenter.getStringRes(2131886381),
                dvirType = DVIRType.POST,
                dismissible = true
            )
        }
    }
}
