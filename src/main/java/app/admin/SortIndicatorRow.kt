package app.admin

import C0.Y1_2
import K0.E1_2
import app.ui.compose2.CommonComponents
import p0.b_2
import p0.k0_2
import p0.n_2

class SortIndicatorRow(
    val item: RouteProgressState,
    val modifier: j1.d_2,
    val tint: Long
) : (Any, Any) -> Unit {
    /**
     * Emits a column containing the header, a spacer, the progress text and then a row of trip
     * labels. The row sits inside the column.
     */
    override fun invoke(p0: Any, p1: Any) {
        val composer0 = p0 as K0.k_2
        if ((p1 as Number).toInt() and 0xb == 2 && composer0.t()) {
            composer0.z()
        } else {
            val modifierCompanion = androidx.compose.ui.e_2.a_2.f
            val columnModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.e(modifierCompanion, 1.0f),
                16f
            )
            val columnPolicy = n_2.a(b_2.c, X0.c_2.a_2.m, composer0, 0)
            val columnKeyHash = composer0.H()
            val columnLocals = composer0.C()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer0, columnModifier)
            val nodeConstructor = v1.e_2.a_2.b_4
            // The column and the row both check w() before emitting. If it is null, the whole call
            // ends in a NullPointerException.
            if (composer0.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer0.s()
            if (composer0.n()) {
                composer0.A(nodeConstructor)
            } else {
                composer0.D()
            }
            val setMeasurePolicy = v1.e_2.a_2.g_4
            E1_2.a(setMeasurePolicy, composer0, columnPolicy)
            val setLocals = v1.e_2.a_2.f_4
            E1_2.a(setLocals, composer0, columnLocals)
            val setKeyHash = v1.e_2.a_2.j
            // The key hash is written when n() is true or the stored f() value differs from it, so
            // an unchanged hash is not rewritten.
            if (composer0.n() || composer0.f() != columnKeyHash) {
                D1.x_2.b(columnKeyHash, composer0, columnKeyHash, setKeyHash)
            }
            val setModifier = v1.e_2.a_2.d_4
            E1_2.a(setModifier, composer0, columnMaterialized)
            RouteHeader(item.title, modifier, tint, composer0, 0)
            CommonComponents.VerticalSpacer(0, composer0)
            RouteProgress(item.progressText, composer0, 0)
            val rowPolicy = k0_2.a(b_2.a, X0.c_2.a_2.k, composer0, 48)
            val rowKeyHash = composer0.H()
            val rowLocals = composer0.C()
            val rowMaterialized = androidx.compose.ui.c_2.c(composer0, modifierCompanion)
            if (composer0.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer0.s()
            if (composer0.n()) {
                composer0.A(nodeConstructor)
            } else {
                composer0.D()
            }
            E1_2.a(setMeasurePolicy, composer0, rowPolicy)
            E1_2.a(setLocals, composer0, rowLocals)
            if (composer0.n() || composer0.f() != rowKeyHash) {
                D1.x_2.b(rowKeyHash, composer0, rowKeyHash, setKeyHash)
            }
            E1_2.a(setModifier, composer0, rowMaterialized)
            // Each trip opens its own group, and F() closes it whether or not an arrow was drawn,
            // so the groups stay balanced.
            composer0.N(-1622966377)
            for (trip in item.trips) {
                val direction = trip.second
                composer0.N(-1622965200)
                // A trip whose second value is null gets no arrow and no icon spacer, only its
                // label.
                if (direction != null) {
                    val sepMod = androidx.compose.foundation.layout.g_2.m(modifierCompanion, 20f)
                    // 1 points up, anything else points down
                    val arrowIcon = if (direction == 1) {
                        // Each arrow vector is built once and cached in E0.d_2.a or E0.c_2.a, and
                        // later trips reuse it.
                        E0.d_2.a ?: buildArrowUp().also { E0.d_2.a = it }
                    } else {
                        E0.c_2.a ?: buildArrowDown().also { E0.c_2.a = it }
                    }
                    Y1_2.b(arrowIcon, "Separator", sepMod, tint, composer0, 432, 0)
                    CommonComponents.IconSpacer(0, composer0)
                }
                composer0.F()
                TripLabel(trip.first, composer0, 0)
                CommonComponents.ItemSpacer(0, composer0)
            }
            composer0.F()
            // The two L() calls close the row and then the column, in reverse order of opening.
            composer0.L()
            composer0.L()
        }
    }

    /**
     * Builds a 24 by 24 vector named Filled.ArrowUpward, filled with e1.w_2.b and starting at (4,
     * 12).
     */
    private fun buildArrowUp(): j1.d_2 {
        val builder = j1.d_2.a_2(
            "Filled.ArrowUpward", 24.0f, 24.0f,
            24.0f, 24.0f, 0L, 0,
            false, 96
        )
        val fill = e1.a0_2(e1.w_2.b)
        val path = j1.e_2()
        path.h(4.0f, 12.0f)
        path.g(1.41f, 1.41f)
        path.f(11.0f, 7.83f)
        path.k(20.0f)
        path.e(2.0f)
        path.k(7.83f)
        path.g(5.58f, 5.59f)
        path.f(20.0f, 12.0f)
        path.g(-8.0f, -8.0f)
        path.g(-8.0f, 8.0f)
        path.a()
        j1.d_2.a_2.a(builder, path.a, fill)
        return builder.b()
    }

    /**
     * Mirrors buildArrowUp, starting at (20, 12) with most offsets sign-flipped, so the arrow
     * points down.
     */
    private fun buildArrowDown(): j1.d_2 {
        val builder = j1.d_2.a_2(
            "Filled.ArrowDownward", 24.0f, 24.0f,
            24.0f, 24.0f, 0L, 0,
            false, 96
        )
        val fill = e1.a0_2(e1.w_2.b)
        val path = j1.e_2()
        path.h(20.0f, 12.0f)
        path.g(-1.41f, -1.41f)
        path.f(13.0f, 16.17f)
        path.k(4.0f)
        path.e(-2.0f)
        path.l(12.17f)
        path.g(-5.58f, -5.59f)
        path.f(4.0f, 12.0f)
        path.g(8.0f, 8.0f)
        path.g(8.0f, -8.0f)
        path.a()
        j1.d_2.a_2.a(builder, path.a, fill)
        return builder.b()
    }
}
