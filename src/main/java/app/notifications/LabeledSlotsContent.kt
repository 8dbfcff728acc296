/*
 * Emits a Box that holds a Column with the title, the body slot, a divider and a Row of action
 * slots, plus an optional footnote laid over the Box's top-end corner. Every layout node follows
 * the same steps: open a reusable node, create it when inserting or reuse it otherwise, set its
 * policy, locals, key hash and modifier, then emit its children before endNode. Because the nodes
 * nest Box, Column, Row, the order of the endNode calls decides which node each child belongs to.
 */
package app.notifications

import C0.e2_2
import C0.v5_2
import D1.x_2
import K0.E1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.AppColors
import components.LayoutHelpers
import app.ui.compose2.LocalAppTheme as LocalAppColors

class LabeledSlotsContent(
    val edgePadding: Dp,
    val footnote: String?,
    val title: String,
    val body: S0.b_2,
    val actions: S0.b_2,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            // Padding goes only on start, top and end; the bottom edge gets no edgePadding.
            val padded = fullWidth.padding(start = edgePadding, top = edgePadding, end = edgePadding)

            // Box
            val boxPolicy = p0.h_2.d(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.c_2.c(composer, padded)
            val factory = ComposeUiNode.Constructor
            // A node can only be emitted through an applier; without one this ends in a
            // NullPointerException instead of creating a node.
            if (composer.applier == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built from factory; on recomposition the existing
            // node is reused and only its properties are set again below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            E1_2.a(setMeasurePolicy, composer, boxPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            E1_2.a(setLocals, composer, boxLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is only set again on insert or when the remembered value differs from
            // the current compound key hash.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                x_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            E1_2.a(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Column
            val columnModifier = modifier.fillMaxWidth(1.0f)
            val columnPolicy = p0.n_2.a(p0.b_2.c, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = androidx.compose.ui.c_2.c(composer, columnModifier)
            if (composer.applier == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            E1_2.a(setMeasurePolicy, composer, columnPolicy)
            E1_2.a(setLocals, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                x_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            E1_2.a(setModifier, composer, materializedColumn)
            val columnScope = p0.r_2.a
            val titleStyle = e2_2.b(composer).e
            val colors = LocalAppColors
            // Title colour comes from the theme composition local, and the cast expects it to hold
            // AppColors; the divider below reads the same value.
            val titleColor = (composer.consume(colors) as AppColors).text.primary()
            v5_2.c(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
            LayoutHelpers.smallSpacer(0, composer)
            // body receives the Column's scope with flags 6 and sits between two small spacers,
            // above the divider.
            body.invoke(columnScope, composer, 6)
            LayoutHelpers.smallSpacer(0, composer)
            C0.G0_2.a(null, (composer.consume(colors) as AppColors).divider, 0.0f, 0.0f, composer, 0, 13)

            // Row
            val rowModifier = modifier.fillMaxWidth(1.0f)
            val rowPolicy = p0.k0_2.a(p0.b_2.b, Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val materializedRow = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.applier == null) {
                A0.l_2.l()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            E1_2.a(setMeasurePolicy, composer, rowPolicy)
            E1_2.a(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                x_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            E1_2.a(setModifier, composer, materializedRow)
            val rowScope = p0.o0_2.a
            actions.invoke(rowScope, composer, 6)
            // The first endNode closes the Row and the second closes the Column; the Box stays
            // open so the footnote can be placed inside it.
            composer.endNode()
            composer.endNode()

            // The group wraps the conditional footnote so the slot layout stays aligned whether
            // footnote is null or not.
            composer.startReplaceableGroup(1704676355)
            val footnote = this.footnote
            if (footnote != null) {
                // Aligned to the Box's TopEnd and moved 4 dp down, so it overlays the Column's
                // top-right area instead of taking a row of its own.
                v5_2.c(footnote, boxScope.f(modifier, Alignment.TopEnd).padding(top = 4.dp), 0L,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, e2_2.b(composer).l, composer, 0, 0, 65532)
            }
            composer.endReplaceableGroup()
            // Closes the Box; this must come after the footnote so the footnote stays a child of
            // the Box.
            composer.endNode()
        }
    }
}
