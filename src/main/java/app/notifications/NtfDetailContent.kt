/*
 * Draws a stop's detail block. F_2.b draws a header whose content is NtfSectionContent kind 0
 * (sequence label and sid info). An optional recipient-name caption follows, and the full street
 * address caption is always drawn last.
 */
package app.notifications

import K0.Composer
import app.ui.compose2.Caption
import app.ui.compose2.StopDisplay
import p0.F_2
import p0.q_2

class NtfDetailContent(private val item: StopDisplay) : (q_2, Composer, Int) -> Unit {

    override fun invoke(scope: q_2, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.t()) {
            p2.z()
            return
        }

        val callback = item
        F_2.b(
            null,
            p0.b_2.g(6),
            p0.b_2.g(4),
            null,
            0,
            0,
            S0.c_2.c(-1244558981, NtfSectionContent(callback, 0), p2),
            p2,
            1573296,
            57
        )

        val recip = callback.recipientName
        p2.N(-976353305)
        // A null or empty recipient name draws no caption, but the N/F pair around the check still
        // runs.
        val hasRecip = recip != null && recip.length != 0
        if (hasRecip) {
            Caption(recip.toString(), p2, 0)
        }
        p2.F()

        Caption(callback.getFullStreetAddress(), p2, 0)
    }
}
