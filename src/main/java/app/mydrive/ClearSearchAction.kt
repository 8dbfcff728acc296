package app.mydrive

/**
 * Function reference that clears the search text of a [StopsListViewModel].
 */
internal class ClearSearchAction(
    private val receiver: StopsListViewModel,
) : () -> Unit {
    /**
     * Writes the field before calling the handler, so both see the same empty text.
     */
    override fun invoke() {
        receiver.handleSearchTextChanged("")
    }
}
