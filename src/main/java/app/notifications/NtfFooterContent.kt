/*
 * Lays out the dialog buttons for a highlighted item. The ManifestClickAction button (kind 2) is
 * always shown. A highlighted item adds a second button after it, while an unhighlighted one gets
 * an N_2.c element before it, so two elements are emitted either way.
 */
package app.notifications

import G1.N_2
import I6.z_2
import K0.Composer
import app.manifest.ManifestClickAction
import app.notifications2.HighlightedItem
import app.notifications2.TimestampedItem
import app.ui.compose2.ChipComponents
import p0.n0_2

class NtfFooterContent(
    private val content: (TimestampedItem, Int) -> Unit,
    private val ntf: HighlightedItem
) : (n0_2, Composer, Int) -> Unit {

    override fun invoke(scope: n0_2, p2: Composer, p3: Int) {
        var v = p3
        // If p3 has none of the 0xE bits set, 4 or 2 is ORed in depending on p2.M(scope). For
        // example, p3 = 16 with M false gives v = 18, and 18 and 0x5B = 18, so the early return is
        // possible.
        if ((p3 and 0xE) == 0) v = v or (if (p2.M(scope)) 4 else 2)
        if ((v and 0x5B) == 18 && p2.t()) {
            p2.z()
            return
        }
        p2.N(-976379515)
        if (!ntf.highlighted) {
            N_2.c(p2, scope.a(androidx.compose.ui.e_2.a_2.f, 1.0F))
        }
        p2.F()
        ChipComponents.DialogButton(
            scope.a(androidx.compose.ui.e_2.a_2.f, 1.0F),
            z_2.q(2131886130, p2),
            null, false, null, null, 0.0F, null,
            ManifestClickAction(content, ntf, 2),
            p2, 0, 252
        )
        if (ntf.highlighted) {
            ChipComponents.DialogButton(
                scope.a(androidx.compose.ui.e_2.a_2.f, 1.0F),
                z_2.q(2131886178, p2),
                null, false, null, null, 0.0F, null,
                NtfConfirmAction(content, ntf),
                p2, 0, 252
            )
        }
    }
}
