/*
 * Composes a bottom sheet body inside a Column node whose size changes are animated. An expand
 * indicator always comes first. When there are no stops, or the list is hidden, a filter bar
 * follows, then a padded Box holding the active route summary. Otherwise only the first stop is
 * shown, either as a row that also shows the stop count or as full stop details. Node and group
 * start calls must stay paired with their end calls in the same order.
 */
package app.bottomsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.admin.ActiveRouteState
import app.admin.ActiveRouteSummary
import app.admin.AdminViewModel
import app.admin.RouteActions
import app.ui.compose2.DisplayableRow
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplay
import kotlinx.collections.immutable.ImmutableList

    class RouteSelectionContent(
        val modifier: Modifier,
        val expanded: Boolean,
        val items: ImmutableList<StopDisplay>,
        val hideList: Boolean,
        val selectedIndex: Int?,
        val onSelect: AdminViewModel,
        val onDismiss: RouteActions,
        val footerContent: ActiveRouteState,
    ) : Function2<Composer, Int, Unit> {

        override fun invoke(p1: Composer, p2: Int) {
            // When the changed flags masked by 11 equal 2 and the composer is skipping, the
            // previous output is kept and nothing below runs.
            if ((p2 and 11) == 2 && p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
            // Column node with an animated size
            val columnModifier = modifier.animateContentSize()
            // The column measure policy, key hash, local map and materialized modifier are read
            // before the node starts, because the node setters below apply them.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
            val columnKeyHash = p1.compoundKeyHash
            val columnLocals = p1.currentCompositionLocalMap
            val materializedColumn = p1.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Composing without an applier is reported through invalidApplier before any node is
            // started.
            if (p1.applier == null) {
                invalidApplier()
            }
            p1.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and its properties are updated.
            if (p1.inserting) {
                p1.createNode(nodeFactory)
            } else {
                p1.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(p1).set(columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(p1).set(columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is remembered and pushed to the node only when inserting or
            // when it differs from the remembered value, so an unchanged node is not rewritten.
            if (p1.inserting || p1.rememberedValue() != columnKeyHash) {
                p1.updateRememberedValue(columnKeyHash)
                p1.apply(columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(p1).set(materializedColumn, setModifier)
            // The indicator receives the negation of expanded.
            ExpandIndicator(0, 0, p1, !expanded)
            // An empty list takes this branch even when hideList is false, which keeps
            // items.first() below from running on an empty list.
            if (items.isEmpty() || hideList) {
                // Each branch sits in its own replace group with its own key, so switching
                // branches replaces that part of the tree.
                p1.startReplaceGroup(-11610587)
                // The selected index, the AdminViewModel and the RouteActions all go to filterBar
                // along with the expanded flag.
                filterBar(selectedIndex, onSelect, onDismiss, expanded, p1, 64)
                // Box node with 16.dp padding around the footer
                val boxModifier = Modifier.padding(16.dp)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = p1.compoundKeyHash
                val boxLocals = p1.currentCompositionLocalMap
                val materializedBox = p1.materialize(boxModifier)
                if (p1.applier == null) {
                    invalidApplier()
                }
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(nodeFactory)
                } else {
                    p1.useNode()
                }
                // The Box reuses the node setters obtained for the column, with its own policy,
                // locals, key hash and modifier.
                Updater<ComposeUiNode>(p1).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(boxLocals, setCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != boxKeyHash) {
                    p1.updateRememberedValue(boxKeyHash)
                    p1.apply(boxKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(materializedBox, setModifier)
                // The footer summary is emitted as the Box's only child.
                ActiveRouteSummary(footerContent, false, null, null, p1, 48, 12)
                // This endNode closes the Box, and the replace group ends after it; the outer
                // endNode at the bottom closes the Column.
                p1.endNode()
                p1.endReplaceGroup()
            } else {
                p1.startReplaceGroup(-12127264)
                // With three stops the row shows the first stop and the count 3; with exactly one
                // stop only that stop's details appear.
                if (items.size > 1) {
                    p1.startReplaceGroup(138158213)
                    DisplayableRow(items.first(), items.size, false, false, null, false, null, p1, 199680, 84)
                    p1.endReplaceGroup()
                } else {
                    p1.startReplaceGroup(138168779)
                    StopDetails(items.first(), false, false, p1, 0, 6)
                    p1.endReplaceGroup()
                }
                p1.endReplaceGroup()
            }
            p1.endNode()
        }
    }
