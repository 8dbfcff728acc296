package timecard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.analytics.TrackScreen
import app.ui.compose2.handleSideEffects

class SettingsScreenContent(
    val viewModel: TimeCardViewModel
) : Function3<p0.f0_2, Composer, Int, Unit> {
    override fun invoke(paddingValues: p0.f0_2, composer: Composer, value: Int) {
        var realInvalid = value
        // When the caller gave no change bits for paddingValues, compare them here: 4 marks them
        // changed, 2 marks them the same.
        if ((realInvalid and 0b1110) == 0) {
            realInvalid = realInvalid or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skips only when the padding is known to be unchanged and the composer permits skipping.
        if ((realInvalid and 0b1011011) == 0b0010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(
                androidx.compose.foundation.a_2.b(
                    Modifier,
                    (composer.consume(C0.l0_2.a_5) as C0.k0_2).a(),
                    e1.U_2.a
                ),
                paddingValues
            )
            // Inlined column layout node
            val measurePolicy = p0.n_2.a(p0.b_2.c, X0.c_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = v1.e_2.a_2.b_4
            // A node cannot be emitted without an applier, so this path always throws.
            if (composer.applier == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            K0.E1_2.a(v1.e_2.a_2.g_4, composer, measurePolicy)
            K0.E1_2.a(v1.e_2.a_2.f_4, composer, localMap)
            val setCompositeKeyHash = v1.e_2.a_2.j
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                D1.x_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            K0.E1_2.a(v1.e_2.a_2.d_4, composer, materialized)
            val viewModel = viewModel
            val state = A4.d_2.q(viewModel.clockedState, composer).value as TimeCardViewModel.ClockedState?
            composer.startReplaceableGroup(-1209665573)
            // A null state draws no grid, but the replaceable group still opens and closes so the
            // slots stay balanced.
            if (state != null) {
                val cells = s0.b_2.a_2(400f)
                val padding = 16f
                val contentPadding = p0.g0_2(padding, padding, padding, padding)
                val spacing = 12f
                val horizontalArrangement = p0.b_2.g(spacing)
                s0.h_2.a(
                    cells,
                    null,
                    null,
                    contentPadding,
                    p0.b_2.g(spacing),
                    horizontalArrangement,
                    null,
                    false,
                    null,
                    LazyGridContentBuilder(state, viewModel),
                    composer,
                    1772544,
                    918
                )
            }
            // Close the inner group before ending the column node; the reverse order would
            // unbalance the composition.
            composer.endReplaceableGroup()
            composer.endNode()
            // Side effects, the resume effect and screen tracking are registered after the column
            // node has closed.
            handleSideEffects(viewModel, composer, 8)
            Y2.h_2.b(Unit, null, EffectActionLambda(viewModel, 0), composer, 6)
            TrackScreen("Timecard", null, null, composer, 6, 14)
        }
    }
}
