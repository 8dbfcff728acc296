/*
 * Contract for a tree node that exposes its children as keyed nodes.
 */
package app.tree

interface HierarchyNode {

    fun getChildren(): Iterable<KeyedHierarchyNode>
}
