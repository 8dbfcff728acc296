package app.ui.compose2

// Column holding the padded header and, below it, the footer in a horizontally
// scrollable row whose edges fade into the theme colour.
class HeaderFooterContent(
    val headerContent: S0.b_2,
    val footerContent: S0.b_2
) : (K0.k_2, Int) -> Unit {
    /**
     * Three nodes are started here (column, header, row) and composer.L() is called three times.
     * The call after headerContent closes the header; the final two close the row and then the
     * column, so their count must follow the nesting.
     */
    override fun invoke(composer: K0.k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.f
            val fillWidth = androidx.compose.foundation.layout.g_2.e(modifier, 1.0f)
            val verticalArrangement = p0.b_2.c
            val horizontalAlignment = X0.c_2.a_2.m
            val columnPolicy = p0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.H()
            val columnLocalMap = composer.C()
            val columnModifier = androidx.compose.ui.c_2.c(composer, fillWidth)
            val nodeConstructor = v1.e_2.a_2.b_4
            if (composer.w() == null) {
                A0.l_2.l()
            }
            composer.s()
            if (composer.n()) {
                composer.A(nodeConstructor)
            } else {
                composer.D()
            }
            val setMeasurePolicy = v1.e_2.a_2.g_4
            K0.E1_2.a(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = v1.e_2.a_2.f_4
            K0.E1_2.a(setLocalMap, composer, columnLocalMap)
            val setKeyHash = v1.e_2.a_2.j
            if (composer.n() || composer.f() != columnKeyHash) {
                D1.x_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = v1.e_2.a_2.d_4
            K0.E1_2.a(setModifier, composer, columnModifier)
            // The value 4 serves as the header padding, the row padding and the trailing gap after
            // the footer, so changing it moves all three.
            val spacing = 4f
            val headerPadding = androidx.compose.foundation.layout.f_2.g(modifier, 16f, spacing)
            // The header uses the same arrangement and alignment as the outer column.
            val headerPolicy = p0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val headerKeyHash = composer.H()
            val headerLocalMap = composer.C()
            val headerModifier = androidx.compose.ui.c_2.c(composer, headerPadding)
            if (composer.w() == null) {
                A0.l_2.l()
            }
            composer.s()
            if (composer.n()) {
                composer.A(nodeConstructor)
            } else {
                composer.D()
            }
            K0.E1_2.a(setMeasurePolicy, composer, headerPolicy)
            K0.E1_2.a(setLocalMap, composer, headerLocalMap)
            if (composer.n() || composer.f() != headerKeyHash) {
                D1.x_2.b(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            K0.E1_2.a(setModifier, composer, headerModifier)
            // The header content is invoked only after its node's policy, locals and modifier are
            // set, so it is composed inside the padded header.
            headerContent.invoke(composer, 0)
            composer.L()
            // The same scrollState feeds both the fading factory and the scroll modifier, so the
            // fade reads the position the row actually scrolls to.
            val scrollState = C0.j2_2.r(composer)
            val zero = 0f
            val rowPadding = androidx.compose.foundation.layout.f_2.i(modifier, zero, spacing, zero, 8)
            // The fade takes the theme background colour, so the row's edges blend into whatever
            // sits behind it.
            val edgeColor = (composer.m(AppThemeLocals.LocalAppColors) as AppColors).background
            val fadeColor = e1.w_2(edgeColor)
            composer.N(-548162591)
            val fadingModifier = androidx.compose.ui.c_2.a(rowPadding, w1.J0_2.a_5, HorizontalFadingEdgeFactory(fadeColor, 48, scrollState))
            composer.F()
            val scrollModifier = androidx.compose.foundation.layout.g_2.e(C0.j2_2.t(fadingModifier, scrollState, false), 1.0f)
            val rowPolicy = p0.k0_2.a(p0.b_2.g(6f), X0.c_2.a_2.j, composer, 6)
            val rowKeyHash = composer.H()
            val rowLocalMap = composer.C()
            val rowModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
            if (composer.w() == null) {
                A0.l_2.l()
            }
            composer.s()
            if (composer.n()) {
                composer.A(nodeConstructor)
            } else {
                composer.D()
            }
            K0.E1_2.a(setMeasurePolicy, composer, rowPolicy)
            K0.E1_2.a(setLocalMap, composer, rowLocalMap)
            if (composer.n() || composer.f() != rowKeyHash) {
                D1.x_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            K0.E1_2.a(setModifier, composer, rowModifier)
            // A gap of 10 before the footer and `spacing` after it, both inside the scrolling row,
            // so they scroll with the content.
            G1.N_2.c(composer, androidx.compose.foundation.layout.g_2.q(modifier, 10f))
            footerContent.invoke(composer, 0)
            G1.N_2.c(composer, androidx.compose.foundation.layout.g_2.q(modifier, spacing))
            composer.L()
            composer.L()
        }
    }
}
