package timecard

/**
 * Opens the time card's break dialog for [minutes] (PreferencesActionLambda kind 0 passes 30).
 */
class BreakDialogAction(val viewModel: TimeCardViewModel, val minutes: Long) : Function0<Unit> {
    override fun invoke() {
        viewModel.showBreakDialog(minutes)
    }
}
