/*
 * Draws the body of a shift-summary notification. The stops are shown in one of three ways by
 * count: one stop gets details and address, exactly two get both with a divider between them, and
 * any other count gets a fixed text instead. A remembered boolean backs a checkbox that is shown
 * only when ntf.isOnBreak. When ntf.hasPending, a pending-count line and an optional chip follow.
 * The checkbox and the chip forward to onPrimary and onSecondary, each passing ntf with a fixed
 * integer.
 */
package app.notifications

import C0.G5_2
import C0.H5_2
import C0.c0_2
import C0.l0_2
import C0.v5_2
import D1.x_2
import E0.N_2
import G1.M_2
import I6.z_2
import K0.Composer
import K0.E1_2
import K0.MutableState
import K1.B_2
import app.notifications2.ShiftSummary
import app.ui.compose2.AddressLines
import app.ui.compose2.ChipComponents
import androidx.compose.material.Divider
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplay
import app.ui.compose2.spacerHeight16
import app.ui.compose2.spacerHeight8
import app.ui.compose2.typography
import p0.q_2

class NtfItemsContent(
    private val items: ArrayList<StopDisplay>,
    private val ntf: ShiftSummary,
    private val onPrimary: (ShiftSummary, Int) -> Unit,
    private val onSecondary: (ShiftSummary, Int) -> Unit
) : (q_2, Composer, Int) -> Unit {

    override fun invoke(scope: q_2, p2: Composer, p3: Int) {
        var v = p3
        // If p3 has none of the 0xE bits set, 4 is ORed in when p2.M(scope) is true and 2
        // otherwise. For example, p3 = 16 with M true gives v = 20, and 20 and 0x5B = 16, which is
        // not 18, so the body runs.
        if ((p3 and 0xE) == 0) {
            v = v or (if (p2.M(scope)) 4 else 2)
        }

        // Skipped when nothing changed and the composer allows skipping
        if ((v and 0x5B) != 18 || !p2.t()) {
            // A count of 0 and any count of 3 or more both take the else branch, so items.first()
            // is reached only when there is exactly one stop.
            when (items.size) {
                1 -> {
                    p2.N(-1025444388)
                    val stopDisplay = items.first()
                    StopDetails(
                        stopDisplay,
                        false, false, false, false, false, false, false, false,
                        false, false, false, false,
                        p2,
                        907542528,
                        0,
                        7358
                    )
                    AddressLines(
                        stopDisplay,
                        false, false, false, false, false,
                        p2,
                        0,
                        62
                    )
                    p2.F()
                }
                2 -> {
                    p2.N(-1025227543)
                    // With two stops, index 0 is followed by spacer, divider and spacer, while
                    // index 1 (the last index) gets nothing, so exactly one divider separates
                    // them.
                    items.forEachIndexed { i, stopDisplay2 ->
                        StopDetails(
                            stopDisplay2,
                            false, false, false, false, false, false, false, false,
                            false, false, false, false,
                            p2,
                            907542528,
                            0,
                            7358
                        )
                        AddressLines(
                            stopDisplay2,
                            false, false, false, false, false,
                            p2,
                            48,
                            60
                        )
                        p2.N(1352408842)
                        if (i != items.lastIndex) {
                            spacerHeight8(0, p2)
                            Divider(0, p2)
                            spacerHeight8(0, p2)
                        }
                        p2.F()
                    }
                    p2.F()
                }
                else -> {
                    p2.N(-1024783530)
                    v5_2.c(
                        z_2.q(2131886878, p2),
                        null, 0L, 0L, null, null, 0L, null, 0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (p2.m(H5_2.b) as G5_2).i,
                        p2,
                        0,
                        0,
                        65534
                    )
                    p2.F()
                }
            }

            // Remembered checkbox state, initially unchecked
            p2.N(1352421319)
            // The state is created only when f() returns the Composer.Companion.a marker. Any
            // other returned object is cast and reused, so the checked value carries across calls.
            var value = p2.f()
            if (value == Composer.Companion.a) {
                value = C0.g_2.v(false)
                p2.G(value)
            }
            val state = value as MutableState<Boolean>
            p2.F()
            p2.N(1352423356)
            if (ntf.isOnBreak) {
                spacerHeight8(0, p2)
                val padded = scope.b(
                    androidx.compose.ui.e_2.a_2.f,
                    X0.c_2.a_2.m
                )
                val arrangement = X0.c_2.a_2.k
                val measurePolicy = p0.k0_2.a(
                    p0.b_2.a,
                    arrangement,
                    p2,
                    48
                )
                val result = p2.H()
                val compositionContext = p2.C()
                val composeModifier = androidx.compose.ui.c_2.c(p2, padded)
                val nodeFactory = v1.e_2.a_2.b_4
                if (p2.w() == null) {
                    A0.l_2.l()
                }
                // The checkbox and its label are emitted between s() and the matching L(). Before
                // that, the measure policy, composition context and modifier built above are
                // passed to E1_2.a in that order.
                p2.s()
                if (p2.n()) {
                    p2.A(nodeFactory)
                } else {
                    p2.D()
                }
                E1_2.a(v1.e_2.a_2.g_4, p2, measurePolicy)
                E1_2.a(v1.e_2.a_2.f_4, p2, compositionContext)
                val setter = v1.e_2.a_2.j
                // x_2.b runs only when n() is true or f() differs from the value H() returned
                // earlier.
                if (p2.n() || p2.f() != result) {
                    x_2.b(result, p2, result, setter)
                }
                E1_2.a(v1.e_2.a_2.d_4, p2, composeModifier)

                // The checkbox shows state.value. Toggling it calls onPrimary through
                // CheckedToggleHandler kind 0, which also writes the new value back into this same
                // state.
                c0_2.a(
                    state.value,
                    CheckedToggleHandler(onPrimary, ntf, state, 0),
                    null, false, null,
                    p2,
                    0
                )

                v5_2.c(
                    z_2.q(2131886943, p2),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null,
                    (p2.m(H5_2.b) as G5_2).f,
                    p2, 0, 0, 65534
                )
                p2.L()
            }
            p2.F()
            if (ntf.hasPending) {
                spacerHeight16(0, p2)
                // The stop count is passed both as the quantity and as the only format argument,
                // so with three stops both are 3.
                val resultText = z_2.n(
                    2131755017,
                    items.size,
                    arrayOf<Any>(items.size),
                    p2
                )
                val colors = (p2.m(l0_2.a_5) as C0.k0_2).b()
                v5_2.c(
                    resultText, null,
                    0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null,
                    M_2.a(
                        M_2(colors, U8.b_2.o(12),
                            B_2.Z,
                            typography,
                            0L, 0, 0L,
                            16777176),
                        0L, 0L,
                        B_2.w0,
                        null, null, 0L, 0L, null, null, 16777211
                    ),
                    p2, 0, 0, 65534
                )
                // The chip is reachable only when hasPending is also true. Its ActionCallback kind
                // 0 calls onSecondary with ntf and 2131886160, the same integer used for the chip
                // label.
                if (ntf.canClockOut) {
                    ChipComponents.ActionChip(
                        null,
                        z_2.q(2131886160, p2),
                        null, null,
                        N_2.a(),
                        false,
                        ActionCallback(0, onSecondary, ntf),
                        p2, 0
                    )
                }
            }
            // After drawing, the function returns here, so the trailing z() runs only when the
            // mask equals 18 and t() is true.
            return
        }
        p2.z()
    }
}
