/*
 * Passes a full-width modifier and a SubzoneSearchField wrapper to S_2.a, then, once zonesState is
 * a success, filters its subzones against the text held in colors. Any matches go to
 * DropdownMenuContent inside a menu whose visibility follows expanded and whose dismissal uses a
 * MenuDismissAction over that same state.
 */
package app.ui.map

import C0.S_2
import C0.o1_2
import K0.C0_2
import K0.r0_2
import java.util.ArrayList
import model.Subzone
import models.ResourceState
import w1.n1_2

class ExposedDropdownContent(
    val onSelect: (Subzone) -> Unit,
    val expanded: r0_2<Boolean>,
    val colors: C0_2,
    val scope: c1.n_2,
    val zonesState: ResourceState<List<Subzone>>,
    val theme: n1_2
) : Function3<o1_2, K0.k_2, Int, Unit> {

    override fun invoke(p1: o1_2, p2: K0.k_2, p3: Int) {
        // If p3 has none of bits 2, 4 and 8, bit 4 or 2 is added from p2.M(p1): p3 = 0 with M true
        // gives 4, which fails the 91 test; p3 = 18 stays 18.
        val dirty = if ((p3 and 14) == 0) p3 or (if (p2.M(p1)) 4 else 2) else p3
        if ((dirty and 91) == 18 && p2.t()) {
            p2.z()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.f
            val fillMaxWidth = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
            val searchField = S0.c_2.c(-901523920, SubzoneSearchField(colors, expanded, zonesState, onSelect), p2)
            val value = colors

            S_2.a(fillMaxWidth, null, 0L, 0L, null, 0.0f, searchField, p2, 1572870, 62)
            val state = zonesState
            // Any other state leaves only the S_2.a content, with no filtering and no menu.
            if (state is ResourceState.Success<*>) {
                val toList = state.data as Iterable<*>
                val destination = ArrayList<Subzone>()
                for (element in toList) {

                    val itemElement: Subzone = element as Subzone
                    // A subzone is kept when Ud.t_2.P with flag true returns true for its name, or
                    // else for its description, each against the current value of colors; item
                    // order is preserved.
                    if (!Ud.t_2.P(itemElement.name, value.getValue() as CharSequence, true)) {
                        val value1 = value.getValue()
                        val pro = itemElement.description
                        val indx = value1 as CharSequence
                        if (Ud.t_2.P(pro, indx, true)) destination.add(itemElement)

                    } else {
                        destination.add(itemElement)

                    }
                }
                val mutable1 = destination
                // No match means no menu is emitted, even while expanded is true.
                if (mutable1.isNotEmpty()) {

                    val fillMaxWidth1 = p1.b(modifier)
                    val toList1 = c2.I_2(14, false)
                    val boolean = expanded.getValue()
                    p2.N(-1635545409)
                    var dropdownMenuContent = p2.f()
                    // A MenuDismissAction is built only when p2.f() returns the K0.k_2.a_2.a
                    // sentinel; any other returned object is reused as onDismissRequest.
                    if (dropdownMenuContent === K0.k_2.a_2.a) {

                        dropdownMenuContent = MenuDismissAction(expanded, 0)
                        p2.G(dropdownMenuContent)
                    }
                    val onDismissRequest = dropdownMenuContent as Function0<*>
                    p2.F()
                    C0.v_2.a(
                        boolean,
                        onDismissRequest,
                        fillMaxWidth1,
                        0L,
                        null,
                        toList1,
                        S0.c_2.c(2125619306, DropdownMenuContent(mutable1, colors, theme, scope, onSelect, expanded), p2),
                        p2,
                        1769520,
                        24
                    )
                }

            }
        }
    }
}
