package table

/** The key of a table row (unnamed.renderTable keys its lazy rows and reorderable items with it). */
fun interface RowKeyProvider {
    fun keyOf(item: Any?): Any
}
