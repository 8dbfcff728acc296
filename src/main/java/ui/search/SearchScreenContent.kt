package ui.search

import B0.u1_2
import C0.k0_2
import C0.l0_2
import K0.E1_2
import android.view.View
import components.SeparatorComposables
import e1.U_2
import java.util.WeakHashMap
import p0.y0_2

class SearchScreenContent(
    private val __searchable: SearchableHandler,
    private val __searchResult: SearchResult,
    private val __shimmerInstance: cc.a_2,
    private val __onSearchBuilder: SearchBuilder,
) : Function2<K0.k_2, Int, Unit> {
    override fun invoke(
        composer: K0.k_2,
        changed: Int,
    ) {
        // The whole screen is not drawn again when the masked flags equal 2 and composer.t() is
        // true.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.f
            val columnModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                (composer.m(l0_2.a_5) as k0_2).a(),
                U_2.a,
            )
            val measurePolicy = p0.n_2.a(p0.b_2.c, X0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = v1.e_2.a_2.b_4
            // w() must not be null; otherwise A0.l_2.l() runs and a NullPointerException is
            // thrown.
            if (composer.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.s()
            // n() selects creating a node from the factory; otherwise D() is called.
            if (composer.n()) {
                composer.A(nodeFactory)
            } else {
                composer.D()
            }
            E1_2.a(v1.e_2.a_2.g_4, composer, measurePolicy)
            E1_2.a(v1.e_2.a_2.f_4, composer, localMap)
            val setCompositeKeyHash = v1.e_2.a_2.j
            // The key hash is written only on first insert or when f() differs from it.
            if (composer.n() || composer.f() != compositeKeyHash) {
                D1.x_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E1_2.a(v1.e_2.a_2.d_4, composer, materializedModifier)

            // The order sets the layout: search button, then separator, then the results list.
            SearchComposables.SearchButton(null, __searchable, composer, 0)
            SeparatorComposables.Separator(0, composer)

            val listModifier = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            val arrangement = p0.b_2.g(4)
            val horizontalPadding = 16f
            val viewInsets: WeakHashMap<View, y0_2> = y0_2.u
            // Sides are 16, top 0, and bottom is the inset value plus 8. For example, an inset of
            // 24 gives 32.
            val contentPadding = androidx.compose.foundation.layout.f_2.b(
                horizontalPadding,
                0.0f,
                horizontalPadding,
                u1_2.i(y0_2.a_2.c(composer).e, composer).a() + 8,
                2,
            )
            r0.e_2.a(
                listModifier,
                null,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                null,
                ResultsListBuilder(__searchResult, __shimmerInstance, __onSearchBuilder, 0),
                composer,
                6,
                490,
            )
            composer.L()
        }
    }
}
