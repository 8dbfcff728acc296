/*
 * Turns a (Composer, Int) call into a call to C0.j2_2.d with the stored ntf and content, the
 * composer, and the value of Id.H_2.t(1).
 */
package app.notifications

import K0.Composer
import app.notifications2.HighlightedItem
import app.notifications2.TimestampedItem

class NtfContentLambda(
    private val ntf: HighlightedItem,
    private val content: (TimestampedItem, Int) -> Unit,
    p3: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        val updated = Id.H_2.t(1)
        C0.j2_2.d(ntf, content, p1, updated)
    }
}
