/*
 * Emits the dialog as one column built step by step through the composer, with nested columns for
 * the header and for custom content. Each column follows the same sequence: a measure policy from
 * p0.n_2.a, the key hash and local map, a possible A0.l_2.l() call, and a composer.n() branch
 * between composer.A(nodeConstructor) and composer.D(). Four setters then apply the policy, map,
 * hash and modifier. titleState supplies the title, message, items and item type. itemState goes
 * only to the single-choice and multi-choice lists. The button row is emitted last.
 */
package app.ui.compose2

import app.ui.common.ItemsContent

// Dialog body: optional title/message block, then either the custom content or the
// item list for the dialog's item type, then the button row.
class TitledContent(
    val bodyContent: ((p0.q_2, K0.k_2, Int) -> Unit)?,
    val titleState: NavigationDialogState,
    val itemState: NavigationDialogState
) : (K0.k_2, Int) -> Unit {
    override fun invoke(composer: K0.k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.f
            val verticalArrangement = p0.b_2.c
            val horizontalAlignment = X0.c_2.a_2.m
            val columnPolicy = p0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.H()
            val columnLocalMap = composer.C()
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
            // The node constructor and the four setters are fetched once here and reused by the
            // header and custom-body columns.
            val nodeConstructor = v1.e_2.a_2.b_4
            // When composer.w() returns null, A0.l_2.l() runs first; the same check comes before
            // each of the three column setups.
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
            // Unlike the other three setters, which go through K0.E1_2.a every time, the key hash
            // is set only when composer.n() is true or composer.f() differs from it.
            if (composer.n() || composer.f() != columnKeyHash) {
                D1.x_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = v1.e_2.a_2.d_4
            K0.E1_2.a(setModifier, composer, columnModifier)
            val columnScope = p0.r_2.a
            // This composer.N call is closed by the composer.F after the header block, whether or
            // not the header was emitted.
            composer.N(1056313587)
            val titleState = this.titleState
            val title = titleState.title
            // The header appears if any of the four sources is present. For example, an empty
            // title and null message with only messageRes set still shows it.
            if (!title.isNullOrEmpty() || titleState.titleRes != null ||
                !titleState.message.isNullOrEmpty() || titleState.messageRes != null
            ) {
                // The header column repeats the outer column's steps with its own policy, key
                // hash, local map and a 24-unit padded modifier.
                val headerPadding = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.g_2.t(modifier,
                    null, 3), 24f)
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
                DialogComposables.Title(titleState, composer, 8)
                // The Message call sits between composer.r, keyed by titleState.message, and
                // composer.J.
                composer.r(-329357726, titleState.message)
                DialogComposables.Message(titleState, androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 16f, 0.0f, 0.0f, 13), composer, 8)
                composer.J()
                composer.L()
            }
            composer.F()
            val bodyContent = this.bodyContent
            // A null bodyContent selects the built-in item lists; otherwise the caller's content
            // is shown in its own column.
            if (bodyContent == null) {
                // Each body branch opens with its own constant passed to composer.N and is closed
                // by composer.F on every path, including when items is null.
                composer.N(-1613117735)
                val items: List<DialogItem>? = titleState.items
                // With null items nothing is emitted between the header and the buttons.
                if (items != null) {
                    // The branch depends on the declaration order of itemType's enum: ordinal 4
                    // gives single choice, 5 gives multiple choice, and any other ordinal gives
                    // the plain list. Reordering the entries changes which list a dialog shows.
                    val ordinal = titleState.itemType.ordinal
                    val itemState = this.itemState
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            composer.N(-329335729)
                            // The plain list gets titleState through ItemsContent, while the
                            // choice lists get itemState.
                            r0.e_2.a(columnScope.c(modifier, 1.0f, false), null, null, false, null, null, null, false, null,
                                ItemsContent(2, items, titleState), composer, 0, 510)
                            composer.F()
                        } else {
                            composer.N(-329338533)
                            DialogComposables.MultiChoiceItems(itemState, items, composer, 72)
                            composer.F()
                        }
                    } else {
                        composer.N(-329341642)
                        DialogComposables.SingleChoiceItems(itemState, items, composer, 72)
                        composer.F()
                    }
                }
                composer.F()
            } else {
                composer.N(-1612353802)
                // The custom body uses the same columnScope.c(modifier, 1.0f, false) modifier as
                // the plain list, wrapped further by C0.j2_2.t.
                val bodyScroll = C0.j2_2.t(columnScope.c(modifier, 1.0f, false), C0.j2_2.r(composer), true)
                val bodyPolicy = p0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val bodyKeyHash = composer.H()
                val bodyLocalMap = composer.C()
                val bodyModifier = androidx.compose.ui.c_2.c(composer, bodyScroll)
                if (composer.w() == null) {
                    A0.l_2.l()
                }
                composer.s()
                if (composer.n()) {
                    composer.A(nodeConstructor)
                } else {
                    composer.D()
                }
                K0.E1_2.a(setMeasurePolicy, composer, bodyPolicy)
                K0.E1_2.a(setLocalMap, composer, bodyLocalMap)
                if (composer.n() || composer.f() != bodyKeyHash) {
                    D1.x_2.b(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                }
                K0.E1_2.a(setModifier, composer, bodyModifier)
                // The caller's content runs inside this nested column, receiving columnScope and
                // the changed value 6.
                bodyContent.invoke(columnScope, composer, 6)
                composer.L()
                composer.F()
            }
            // The button row is emitted after the header and whichever body ran, even when both
            // bodyContent and items are null.
            p0.F_2.b(androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.g_2.e(modifier, 1.0f), 16f, 8f),
                p0.b_2.i(4f, true, p0.d_2(2)), null, null, 0, 0, S0.c_2.c(-1493855568, DialogButtonsContent(titleState), composer), composer,
                1572864, 60)
            // This composer.L closes the outer column begun at the top, just as the header and
            // custom-body columns each end with their own composer.L.
            composer.L()
        }
    }
}
