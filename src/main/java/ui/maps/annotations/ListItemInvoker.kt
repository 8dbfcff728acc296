/*
 * Turns a numeric argument into an item lookup: the number picks an entry from items, and
 * transform maps that entry.
 */
package ui.maps.annotations

import app.training2.UtilityLambda

class ListItemInvoker(
    val transform: UtilityLambda,
    val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // toInt truncates fractions, so 2.7 selects index 2.
        val int = (o as Number).toInt()
        val item = items[int]
        return transform.invoke(item)
    }
}
