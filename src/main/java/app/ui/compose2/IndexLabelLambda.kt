package app.ui.compose2

class IndexLabelLambda(
    val index: Int,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val currentComposer = composer as K0.k_2
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.t()) {
            currentComposer.z()
        } else {
            val emptyModifier = androidx.compose.ui.e_2.a_2.f
            val boxModifier = androidx.compose.foundation.layout.g_2.d(emptyModifier, 1.0f)
            val measurePolicy = p0.h_2.d(X0.c_2.a_2.a, false)
            val keyHash = currentComposer.H()
            val localMap = currentComposer.C()
            val materialized = androidx.compose.ui.c_2.c(currentComposer, boxModifier)
            val constructor = v1.e_2.a_2.b_4
            // A null w() ends composition with a NullPointerException after A0.l_2.l() runs.
            if (currentComposer.w() == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            // Emit the box layout node.
            currentComposer.s()
            // n() decides between building the node with constructor and calling D() instead.
            if (currentComposer.n()) {
                currentComposer.A(constructor)
            } else {
                currentComposer.D()
            }
            // Measure policy, local map, key hash and modifier are set on the node before the text
            // child is emitted.
            K0.E1_2.a(v1.e_2.a_2.g_4, currentComposer, measurePolicy)
            K0.E1_2.a(v1.e_2.a_2.f_4, currentComposer, localMap)
            val setKeyHash = v1.e_2.a_2.j
            // The key hash is written only when n() is true or the stored slot differs from it.
            if (currentComposer.n() || currentComposer.f() != keyHash) {
                D1.x_2.b(keyHash, currentComposer, keyHash, setKeyHash)
            }
            K0.E1_2.a(v1.e_2.a_2.d_4, currentComposer, materialized)
            val textModifier = androidx.compose.foundation.layout.g_2.e(
                androidx.compose.foundation.layout.b_2.a.f(emptyModifier, X0.c_2.a_2.e),
                1.0f,
            )
            // index is shown in decimal, e.g. 7 becomes "7".
            C0.v5_2.c(
                index.toString(), textModifier, 0L, 0L, null, null, 0L, R1.h_2(3), 0L, 0, false, 0, 0, null, null,
                currentComposer, 0, 0, 130556,
            )
            // Every path that reaches s() also reaches L(), which pairs with it.
            currentComposer.L()
        }
        return oc.E_2.a
    }
}
