/*
 * A one-argument lambda whose meaning depends on the variant. Variants 0 and else take a list
 * index and return the item-key or route-key function's result for that item. Variant 1 takes an
 * S_2 value and returns a Float alpha.
 */
package ui.search

import h0.S_2
import h0.m0
import h0.o0_2
import itemkeys.ItemKeyFunction
import kotlin.jvm.internal.Lambda
import routekeys.RouteKeyFunction

// Several small lambdas merged into one class, selected by the variant.
class IndexedMapper(
    private val __variant: Int,
    private val __first: Any?,
    private val __second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (__variant) {
            0 -> {
                val index = (p1 as Number).toInt()
                val item = (__second as ArrayList<*>)[index]
                (__first as ItemKeyFunction).invoke(item)
            }

            1 -> {
                // Ordinal 1 always gives 1.0f. Ordinal 0 gives 1.0f only when __first's a().a is
                // null, and ordinal 2 only when __second's is. For example, ordinal 0 with a
                // non-null value stays at 0.0f, and any ordinal above 2 throws.
                val ordinal = (p1 as S_2).ordinal
                var alpha = 0.0f
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if ((__second as o0_2).a().a == null) {
                            alpha = 1.0f
                        }
                    } else {
                        alpha = 1.0f
                    }
                } else if ((__first as m0).a().a == null) {
                    alpha = 1.0f
                }
                alpha
            }

            else -> {
                val index = (p1 as Number).toInt()
                // Unlike variant 0, the list is cast only to List, so any list type is accepted
                // here.
                val item = (__second as List<*>)[index]
                (__first as RouteKeyFunction).invoke(item)
            }
        }
    }
}
