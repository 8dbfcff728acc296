/*
 * Records a selection, when it changed (by default, creation time) and why.
 */
package app.mydrive

data class SelectionSnapshot(
    val target: SelectionTarget? = null,
    val changedAtMillis: Long = System.currentTimeMillis(),
    val reason: String = "unknown"
)
