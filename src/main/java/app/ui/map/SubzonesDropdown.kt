/*
 * Reads expandedState, gets an onExpandedChange callback made from MapFilterLambda over that
 * state, and hands both, with an ExposedDropdownContent wrapper, to G1_2.a.
 */
package app.ui.map

import C0.G1_2
import K0.C0_2
import K0.r0_2
import model.Subzone
import models.ResourceState
import w1.n1_2

class SubzonesDropdown(
    val onSelect: (Subzone) -> Unit,
    val expandedState: r0_2<Boolean>,
    val colors: C0_2,
    val scope: c1.n_2,
    val zonesState: ResourceState<List<Subzone>>,
    val theme: n1_2,
) : Function2<K0.k_2, Int, Unit> {

    override fun invoke(composer: K0.k_2, composer1: Int) {
        // Mask 11 keeps bits 1, 2 and 8: composer1 = 2 gives 2 and can skip, while composer1 = 3
        // gives 3 and cannot.
        if ((composer1 and 11) == 2 && composer.t()) {
            composer.z()
        } else {
            val mutable = this.expandedState
            val boolean = mutable.getValue()
            composer.N(-79454940)
            var mutable1 = composer.f()
            // MapFilterLambda is built only when composer.f() returns the K0.k_2.a_2.a sentinel
            // and is then passed to composer.G; otherwise the returned object is reused.
            if (mutable1 === K0.k_2.a_2.a) {

                mutable1 = MapFilterLambda(mutable, 0)
                composer.G(mutable1)
            }
            val onExpandedChange = mutable1 as Function1<*, *>
            composer.F()

            G1_2.a(
                boolean,
                onExpandedChange,
                null,
                S0.c_2.c(
                    -540835725,
                    ExposedDropdownContent(onSelect, expandedState, colors, scope, zonesState, theme),
                    composer
                ),
                composer,
                3120,
                4
            )
        }
    }
}
