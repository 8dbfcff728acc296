/*
 * Hands C0.o4_2.a a modifier built with 48, a shape built with 4, and a body made by S0.c_2.c from
 * a TitledContent. The TitledContent is built from the same optional content and both dialog
 * states.
 */
package app.ui.compose2

class SurfaceContainer(
    val content: ((p0.q_2, K0.k_2, Int) -> Unit)?,
    val state: NavigationDialogState,
    val itemState: NavigationDialogState
) : (K0.k_2, Int) -> Unit {
    override fun invoke(composer: K0.k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.f, 0.0f,
                48f, 1)
            val shape = w0.g_2.a(4)
            val itemState = this.itemState
            val state = this.state
            val content = this.content
            // The key 405688085 and the trailing 1572864 and 60 arguments are passed through as
            // they stand.
            C0.o4_2.a(modifier, shape, 0L, 0L, null, 0.0f, S0.c_2.c(405688085, TitledContent(content, state, itemState), composer), composer, 1572864, 60)
        }
    }
}
