/*
 * A singleton that builds plain, formatted and plural strings through the Context held by Koin.
 */
package app.support3

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object StringResources : KoinComponent {
    /**
     * The Context is resolved from Koin under a lock on the first call, so Koin must be started
     * before any method here runs.
     */
    private val contextLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }

    /**
     * Quantity picks the plural form and args fill its placeholders, for example quantity 3 with
     * args [3] for a "%d items" plural.
     */
    fun getQuantityString2(@PluralsRes pluralResId: Int, args: Array<out Any>, quantity: Int): String {
        return contextLazy.value.resources
            .getQuantityString(pluralResId, quantity, *args)
    }

    fun getStringWithArgs(@StringRes resId: Int, vararg argValues: Any?): String {
        return contextLazy.value.getString(resId, *argValues)
    }

    fun getStringById(@StringRes resId: Int): String =
        contextLazy.value.getString(resId)
}
