/*
 * A one-argument lambda from a list index to a value. Variant 1 applies an ItemTransform to the
 * item, variant 2 an ItemKeyFunction, and any other variant above 2 an AnnotationKeyFunction.
 * Variant 0 returns null.
 */
package ui.search

import annotationkeys.AnnotationKeyFunction
import itemkeys.ItemKeyFunction
import kotlin.jvm.internal.Lambda
import transforms.ItemTransform

// Maps a list index to the item's value, selected by the variant.
class ItemMapper(
    private val __variant: Int,
    private val __function: Function1<*, *>,
    private val __items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (__variant) {
            0 -> {
                val index = (p1 as Number).toInt()
                // The lookup and the NullTypeMapper cast are not used for the result, but they
                // still throw on a bad index or a mismatched function.
                __items[index]
                __function as NullTypeMapper
                null
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val item = __items[index]
                (__function as ItemTransform).invoke(item)
            }

            2 -> {
                val index = (p1 as Number).toInt()
                val item = __items[index]
                (__function as ItemKeyFunction).invoke(item)
            }

            else -> {
                val index = (p1 as Number).toInt()
                val item = __items[index]
                (__function as AnnotationKeyFunction).invoke(item)
            }
        }
    }
}
