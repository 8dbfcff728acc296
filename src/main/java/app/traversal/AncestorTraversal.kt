/*
 * Finds the first AncestorVisitor reachable outward from this node and hands it the node's
 * coordinator plus a ParentLookup wrapping block. The outer loop steps across layout nodes through
 * Y(), the inner loop follows parent.Y within each layout node's chain, and a small stack expands
 * ModifierNode delegates along the way. Only nodes carrying bit 0x80000 are examined, and the scan
 * stops at the first match.
 */
package app.traversal

import androidx.compose.ui.e_2
import geometry.ErrorState
import app.logging.Logger2
import nodes.ModifierNode
import nodes.NodeBase
import nodes.NodeUtils

object AncestorTraversal {

    @JvmStatic
    suspend fun NodeBase.visitAncestors(block: (() -> ErrorState?)?) {
        // An unattached node returns at once, so no visitor is called and block is never run.
        if (!this.node.C0_3) {
            return
        }
        if (!this.node.C0_3) {
            Logger2.reportError("visitAncestors called on an unattached node")
        }
        var parent: e_2.c_2? = this.node.Y

        var nearestParent: androidx.compose.ui.node.e_2? = NodeUtils.requireLayoutNode(this)
        var found: e_2.c_2? = null

        // walks up the layout tree looking for the first ancestor visitor (kind bit 0x80000)
        outer@ while (nearestParent != null) {
            // When bit 0x80000 is clear in head.X, this layout node's whole chain is skipped
            // without inspecting any of its nodes.
            if ((nearestParent.U0.head.X and 0x80000) != 0) {
                while (parent != null) {
                    if ((parent.A and 0x80000) != 0) {
                        var node: e_2.c_2? = parent
                        // only initialized if we have more than one matching node in our chain
                        var mutableVector: M0.c_2<e_2.c_2>? = null
                        while (node != null) {
                            if (node is AncestorVisitor) {
                                found = node
                                break@outer
                            }
                            // A ModifierNode with the bit is expanded into its delegates: one
                            // matching delegate simply replaces node, while two or more push node
                            // and each later match onto the vector, e.g. matches d1 and d3 give
                            // count 2 and a vector holding d1 then d3.
                            if ((node.A and 0x80000) != 0 && node is ModifierNode) {
                                var delegate: e_2.c_2? = node.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.A and 0x80000) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = M0.c_2(arrayOfNulls<e_2.c_2>(16))
                                            }
                                            if (node != null) {
                                                mutableVector.b(node)
                                                node = null
                                            }
                                            mutableVector.b(delegate)
                                        }
                                    }
                                    delegate = delegate.Z
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next pending node comes from the vector, and a null result ends
                            // this inner scan.
                            node = NodeUtils.pop(mutableVector)
                        }
                    }
                    parent = parent.Y
                }
            }

            nearestParent = nearestParent.Y()
            // The chain scan restarts from the next layout node's U0.tail.
            parent = nearestParent?.U0?.tail
        }

        // With no match the method returns here, so block is never invoked.
        val visitor = found as AncestorVisitor? ?: return
        val coordinator = NodeUtils.requireCoordinator(this)
        visitor.visitAncestor(coordinator, ParentLookup(block, coordinator))
    }
}
