/*
 * Adds one menu entry per subzone in items, pairing a SubzoneSelectAction over the shared colors,
 * scope, theme, onSelect and expanded with a SubzoneItemLabel; an empty list adds none.
 */
package app.ui.map

import K0.C0_2
import K0.r0_2
import java.util.ArrayList
import model.Subzone
import w1.n1_2

class DropdownMenuContent(
    val items: ArrayList<Subzone>,
    val colors: C0_2,
    val scope: n1_2,
    val theme: c1.n_2,
    val onSelect: (Subzone) -> Unit,
    val expanded: r0_2<Boolean>
) : Function3<p0.q_2, K0.k_2, Int, Unit> {

    override fun invoke(p1: p0.q_2, p2: K0.k_2, p3: Int) {
        // p3 = 16 masked with 81 stays 16 and can bypass the loop; p3 = 17 stays 17 and cannot.
        if ((p3 and 81) == 16 && p2.t()) {
            p2.z()
        } else {
            for (item in items) {
                C0.v_2.b(
                    SubzoneSelectAction(colors, item, scope, theme, onSelect, expanded),
                    null,
                    false,
                    null,
                    S0.c_2.c(1811477588, SubzoneItemLabel(item, 0), p2),
                    p2,
                    196608
                )
            }
        }
    }
}
