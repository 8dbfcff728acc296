/*
 * A one-argument lambda that takes a list index. Variant 1 returns the RouteKeyFunction's result
 * for the item at that index. Variant 0 and every other variant return null.
 */
package ui.search

import kotlin.jvm.internal.Lambda
import routekeys.RouteKeyFunction
import typefunctions.ItemTypeFunction

// Maps a list index to the item's value, selected by the variant.
class IndexKeyMapper(
    private val __variant: Int,
    private val __function: Function1<*, *>,
    private val __items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (__variant) {
            0 -> {
                // Neither the looked-up item nor the cast result is kept, but an out-of-range
                // index or a function of another type still throws before null is returned.
                val index = (p1 as Number).toInt()
                (__items as ArrayList<*>)[index]
                __function as NullKeyMapper
                null
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val item = (__items as ArrayList<*>)[index]
                (__function as RouteKeyFunction).invoke(item)
            }

            else -> {
                val index = (p1 as Number).toInt()
                __items[index]
                __function as ItemTypeFunction
                null
            }
        }
    }
}
