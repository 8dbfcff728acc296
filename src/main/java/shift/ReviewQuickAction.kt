package shift

import app.timeoff.TimeOffViewModel

/**
 * Navigation (back) button of the time-off request screen: leaves through the view model's exit
 * path, which asks first when days are pending.
 */
class ReviewQuickAction(private val vm: TimeOffViewModel) : () -> Unit {
    override fun invoke() = vm.showSubmitDialogOrFinish()
}
