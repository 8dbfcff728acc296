package app.mydrive

/**
 * The current selection and the one it replaced; both start empty. Only one step back is kept.
 */
data class SelectionTransition(
    val current: SelectionSnapshot = SelectionSnapshot(),
    val previous: SelectionSnapshot = SelectionSnapshot()
)
