/*
 * Turns an index into transform's result for list[index]; an out-of-range index throws.
 */
package app.navigation.ui

import app.ui.map.SubZonesNavigationFunction

class ListItemMapper(
    val transform: SubZonesNavigationFunction,
    val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform.invoke(list[index])
}
