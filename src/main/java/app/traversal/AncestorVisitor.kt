/*
 * Node type that visitAncestors stops at and hands a ParentLookup.
 */
package app.traversal

import androidx.compose.ui.node.p_2
import nodes.NodeBase

interface AncestorVisitor : NodeBase {
    suspend fun visitAncestor(node: p_2, parent: ParentLookup): Any?
}
