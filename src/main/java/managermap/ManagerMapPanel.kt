/*
 * Draws map buttons inside a container whose modifier goes through screenPadding. The first button
 * receives the CloseAction and is drawn only when collapsed is false. The second button always
 * appears, shows a list icon, receives the ShowListAction and is placed through the box scope's
 * alignment. Direct composer calls set up the container node from a measure policy, the current
 * locals, a key hash and the materialized padded modifier before the children run. The list icon
 * vector is built on the first call and stored in a static field, so later compositions reuse it.
 */
package managermap

import C0.C3_2
import C0.D3_2
import E0.H_2
import K0.E1_2
import K0.k_2
import app.manager.CloseAction
import app.ui.common.MapFab
import app.ui.common.screenPadding
import e1.a0_2

class ManagerMapPanel(
    val collapsed: Boolean,
    val mapContent: CloseAction,
    val listener: ShowListAction
) : Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, changed: Int) {
        // When changed masked with 0xb equals 2 and composer.t() is true, only composer.z() runs
        // and no button is drawn.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.f
            // The padded modifier belongs only to the container; the base modifier stays unpadded
            // for the list button's alignment.
            val boxModifier = screenPadding(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 8, composer, 0)
            val measurePolicy = p0.h_2.d(X0.c_2.a_2.a, false)
            // The key hash is read before the node work so it can be compared with composer.f()
            // further down.
            val compositeKeyHash = composer.H()
            val localMap = composer.C()
            val materialized = androidx.compose.ui.c_2.c(composer, boxModifier)
            val nodeFactory = v1.e_2.a_2.b_4
            // If composer.w() returns null, A0.l_2.l() runs and a NullPointerException stops the
            // whole call.
            if (composer.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() chooses between A(nodeFactory) and D(); the same check below also
            // forces the key hash to be written.
            if (composer.n()) {
                composer.A(nodeFactory)
            } else {
                composer.D()
            }
            E1_2.a(v1.e_2.a_2.g_4, composer, measurePolicy)
            E1_2.a(v1.e_2.a_2.f_4, composer, localMap)
            val setCompositeKeyHash = v1.e_2.a_2.j
            // The hash is written when n() holds or when f() no longer matches the value read at
            // the start.
            if (composer.n() || composer.f() != compositeKeyHash) {
                D1.x_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E1_2.a(v1.e_2.a_2.d_4, composer, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.N(308226978)

            // The CloseAction button exists only while collapsed is false. The N and F calls
            // around it run in both cases.
            if (!collapsed) {
                // The button's shape is the value a of the C3_2 read through composer.m(D3_2.a_5).
                val shape = (composer.m(D3_2.a_5) as C3_2).a
                MapFab(
                    null,
                    null,
                    H_2.a(),
                    false,
                    false,
                    shape,
                    true,
                    false,
                    null,
                    null,
                    mapContent,
                    composer,
                    1572864,
                    0,
                    923
                )
            }
            composer.F()
            // The list button is aligned from the unpadded base modifier with X0.c_2.a_2.c, not
            // from boxModifier.
            val alignedModifier = boxScope.f(modifier, X0.c_2.a_2.c)
            // The list icon is built once and cached for later compositions
            var listIcon = D0.c_2.a
            // The builder runs only while the shared field is null, so after the first build the
            // path is never rebuilt.
            if (listIcon == null) {
                val builder = j1.d_2.a_2("AutoMirrored.Filled.List", 24f, 24f, 24f, 24f, 0L, 0, true, 96)
                val fill = a0_2(e1.w_2.b)
                val path = j1.e_2()
                path.h(3f, 13f)
                path.e(2f)
                path.l(-2f)
                D0.f_2.f(path, 3f, 11f, 2f)
                D0.g_2.f(path, 3f, 17f, 2f, -2f)
                D0.f_2.f(path, 3f, 15f, 2f)
                path.h(3f, 9f)
                path.e(2f)
                path.f(5f, 7f)
                D0.f_2.f(path, 3f, 7f, 2f)
                D0.g_2.f(path, 7f, 13f, 14f, -2f)
                D0.f_2.f(path, 7f, 11f, 2f)
                D0.g_2.f(path, 7f, 17f, 14f, -2f)
                D0.f_2.f(path, 7f, 15f, 2f)
                path.h(7f, 7f)
                path.l(2f)
                path.e(14f)
                path.f(21f, 7f)
                path.f(7f, 7f)
                path.a()
                j1.d_2.a_2.a(builder, path.a, fill)
                listIcon = builder.b()
                D0.c_2.a = listIcon
            }
            // Unlike the close button, this button is always drawn, takes the aligned modifier and
            // no shape, and receives listener.
            MapFab(alignedModifier, null, listIcon, false, false, null, false, false, null, null, listener, composer, 0, 0, 1018)
            composer.L()
        }
    }
}
