/*
 * Calls action with ntf and the same integer that NtfFooterContent shows on its second button.
 */
package app.notifications

import app.notifications2.HighlightedItem

class NtfConfirmAction(
    private val action: (HighlightedItem, Int) -> Unit,
    private val ntf: HighlightedItem
) : () -> Unit {

    override fun invoke() {
        val stringRes = 2131886178
        action.invoke(ntf, stringRes)
    }
}
