/*
 * Child node that adds a key, a value, a name and data; its tag defaults to null.
 */
package app.tree

interface KeyedHierarchyNode: HierarchyNode {

    fun getTag(): Any? { return null }

    fun getData(): Iterable<Any?>

    fun getKey(): Any?

    fun getValue(): Any?

    fun getName(): String
}
