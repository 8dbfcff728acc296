/*
 * Wraps a callback and its argument as a no-argument function. Kind 0 passes the argument on as a
 * shift item. Any other kind passes false, then runs the argument as a function.
 */
package shift

class CallbackAction(val kind: Int, val callback: (Any?) -> Unit, val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(arg as WorkedShiftDialogDataItem)
            else -> {
                // Collapse first, then clear the search
                val onClearSearch = arg as () -> Unit
                callback(false)
                onClearSearch()
            }
        }
    }
}
