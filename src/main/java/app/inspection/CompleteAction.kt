package app.inspection

class CompleteAction(
    val onComplete: CompleteDvirFunction,
    val item: InspectionItem
) : () -> Unit {
    /**
     * Only the item's dvirType reaches onComplete.
     */
    override fun invoke() {
        onComplete(item.dvirType)
    }
}
