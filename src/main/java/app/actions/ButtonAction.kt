package app.actions

/**
 * Click action of a dialog button whose only effect is the dialog closing, which the button
 * itself does ([kind] 3: the restricted-access notice's button).
 */
class ButtonAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
