/*
 * A one-argument lambda that ignores its input and always returns null.
 */
package ui.search

import kotlin.jvm.internal.Lambda

class NullLabelMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullLabelMapper(1)
    }
}
