/*
 * Stores each edit in the view model's map by item id, overwriting any earlier value, then logs
 * the whole map.
 */
package app.belrovan

import app.logging.Logger2

internal class ItemUpdatedReference(
    private val viewModel: DVIRViewModel
) : (Long, String) -> Unit {
    override fun invoke(id: Long, value: String) {
        viewModel.textValuesById[id] = value
        val mapAsString = viewModel.textValuesById.toString()
        Logger2.d(mapAsString)
    }
}
